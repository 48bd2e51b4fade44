// The state channels are ConflatedBroadcastChannels, which coroutines 1.9 still has but marks deprecated as an error
@file:Suppress("DEPRECATION_ERROR")

package com.solroria.main

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.widget.FrameLayout
import com.dreamsocket.events.EventBus
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.models.MediaType
import com.solroria.common.api.ApiClient
import com.solroria.common.constants.AdLevel
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.PidResource
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode
import com.solroria.main.ads.ReAdManager
import com.solroria.main.ads.models.AdCue
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.AuthApplierDelegate
import com.solroria.main.auth.PlayerEntitlement
import com.solroria.main.components.DataSourcesStreamManager
import com.solroria.main.components.NotificationHandlingManager
import com.solroria.main.components.ResourceLoader
import com.solroria.main.components.auth.AuthHandler
import com.solroria.main.datasources.DataSourcesStream
import com.solroria.main.di.AdInsertionApplication
import com.solroria.main.events.AuthErrorEvent
import com.solroria.main.events.AvailableCameraNamesEvent
import com.solroria.main.events.InitializationErrorEvent
import com.solroria.main.events.LanguagesLoadedEvent
import com.solroria.main.events.PlayerWarningEvent
import com.solroria.main.model.Pair
import com.solroria.main.parser.PlaylistInterceptor
import com.solroria.main.player.DebugAction
import com.solroria.main.player.RePlayer
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AdClickedAction
import com.solroria.main.redux.actions.AppBackgroundedAction
import com.solroria.main.redux.actions.AppForegroundedAction
import com.solroria.main.redux.actions.AuthOverrideTokenSetAction
import com.solroria.main.redux.actions.DeviceIpDefinedAction
import com.solroria.main.redux.actions.LoadedCameraIdDefinedAction
import com.solroria.main.redux.actions.PlayWhenReadyChangedAction
import com.solroria.main.redux.actions.PlayerEntitlementSetAction
import com.solroria.main.redux.actions.PlayerVarsUpdatedAction
import com.solroria.main.redux.actions.PreRedirectPidDefinedAction
import com.solroria.main.redux.actions.ResourceUpdated
import com.solroria.main.redux.actions.RestartPlayerAction
import com.solroria.main.redux.actions.SetUsePrimaryCdnSourceAction
import com.solroria.main.redux.actions.VideoSourcePlaybackStartedAction
import com.solroria.main.redux.state.AppState
import com.solroria.main.scte35.SCTETracker
import com.solroria.videoadvertising.vast.models.VastAd
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import org.apache.commons.lang3.SerializationUtils
import com.solroria.main.di.TT
import org.kodein.di.DI
import org.kodein.di.Factory
import org.kodein.di.Instance
import org.kodein.di.Provider
import org.rekotlin.StoreSubscriber
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class AdSupportedPlayer(private val canvas: FrameLayout) :
    StoreSubscriber<AppState> {

    // Kodein
    private val kodein: DI by lazy { AdInsertionApplication(canvas.context).kodein }

    private val rePlayerViewProvider: (FrameLayout) -> RePlayerView by kodein.Factory(
        TT(AdSupportedPlayerSpecialInlinedFactoryClosure()), TT(AdSupportedPlayerSpecialInlinedFactoryClosure2()), "RE_PLAYER_VIEW")

    // Kodein 7's factories take one argument: the player's two go as a Pair, the auth applier's three as a Triple
    private val packedRePlayerProvider: (kotlin.Pair<Context, RePlayerView>) -> RePlayer by kodein.Factory(
        TT(AdSupportedPlayerSpecialInlinedFactory2Closure()), TT(AdSupportedPlayerSpecialInlinedFactory2Closure2()), "RE_PLAYER")

    private val rePlayerProvider: (Context, RePlayerView) -> RePlayer by lazy {
        AdSupportedPlayerSpecialInlinedFactory2Closure3(packedRePlayerProvider) }

    private val resourceLoaderFactory: () -> ResourceLoader by kodein.Provider(
        TT(AdSupportedPlayerSpecialInlinedProviderClosure()), "RESOURCE_LOADER")

    private val apiClient: ApiClient by kodein.Instance(TT(AdSupportedPlayerSpecialInlinedInstanceClosure()), "API_CLIENT")

    private val jsonConverter: JsonConverter by kodein.Instance(TT(AdSupportedPlayerSpecialInlinedInstanceClosure2()), "JSON_CONVERTER")

    private val packedAuthApplierFactory: (Triple<VideoSource, Resource, AuthApplierCallbackListener>) -> AuthApplierDelegate
            by kodein.Factory(TT(AdSupportedPlayerSpecialInlinedFactory3Closure()), TT(AdSupportedPlayerSpecialInlinedFactory3Closure2()), "AUTH_APPLIER")

    private val authApplierFactory: (VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate
            by lazy { AdSupportedPlayerSpecialInlinedFactory3Closure3(packedAuthApplierFactory) }

    private val adManagerProvider: () -> ReAdManager by kodein.Provider(TT(AdSupportedPlayerSpecialInlinedProviderClosure2()), "RE_AD_MANAGER")

    private val hlsPlaylistInterceptor: PlaylistInterceptor by kodein.Instance(TT(AdSupportedPlayerSpecialInlinedInstanceClosure3()), "PLAYLIST_INTERCEPTOR")

    // State
    internal lateinit var resource: Resource
    internal var adCues: List<AdCue>? = null
    private var resolvedAdCues: List<ResolvedAdCue>? = null
    internal lateinit var preResolvedAdCues: Map<String, ResolvedAdCue>
    private val currentCamera = HashMap<String, String>()
    private val lastReceivedSeekableRange: AtomicReference<SeekableRange> = AtomicReference()
    private var dataSourcesStream: DataSourcesStream? = null
    internal var isLive: Boolean = false
    internal lateinit var firstPdtTag: String

    // Coroutines
    private val subscriptionScope: CoroutineScope = CoroutineScope(Job() +
            Dispatchers.Default + CoroutineName("subscriptions"))
    private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Channels
    internal val leapChannel = ConflatedBroadcastChannel<Leap>()
    internal val pendingRedirectChannel = ConflatedBroadcastChannel<Notification>()
    internal val loadedCameraChannel = ConflatedBroadcastChannel<String>()
    internal val cameraNameMapChannel = ConflatedBroadcastChannel<MutableMap<String, String>>()
    internal val availableCCLangsChannel = ConflatedBroadcastChannel<List<MediaOption>?>()
    internal val availableAudioLangsChannel = ConflatedBroadcastChannel<List<MediaOption>?>()
    internal val shouldRestartChannel = ConflatedBroadcastChannel<Boolean>()
    private val stateChannel = Channel<AppState>(Channel.UNLIMITED)

    internal var duration: ReTime = ReTime.ZERO_TIME
    private var usePrimaryCdnSource: Boolean = true
    internal var currentTime: ReTime = ReTime.ZERO_TIME
    internal var playWhenReady = true
    internal var playerStatus: PlayerStatus = PlayerStatus.UNINITIALIZED
    internal var pdtStartTime: ReTime = ReTime.ZERO_TIME
    internal var volume: Float = 0.0f
    internal var playerHeight = 0
    internal var playerWidth = 0
    private var currentAdClickthroughUrl: String? = null
    internal var currentAd: VastAd? = null

    // User flags
    internal var userRequestedAudioLang: MediaOption? = null
    internal var userRequestedCCLang: MediaOption? = null

    // Shared preferences
    private var preferences: SharedPreferences

    // Modules
    private var rePlayer: RePlayer
    private var resourceLoader: ResourceLoader
    private var dataSourcesStreamManager: DataSourcesStreamManager
    private var notificationHandlingManager: NotificationHandlingManager
    private var authHandler: AuthHandler
    private var scteTracker: SCTETracker
    private var adManager: ReAdManager

    // Outbound bus
    val eventBus: EventBus

    init {
        // Subscribed first, so state may arrive before the fields below are set; it is queued and
        // applyState runs on another dispatcher once the consumer below starts.
        ReStore.store.subscribe(this)

        // Private prefs file that keeps the user's audio language across sessions.
        preferences = canvas.context.getSharedPreferences("com.solroria.androidadinsertion", Context.MODE_PRIVATE)
        val savedAudioLanguage = preferences.getString(USER_SELECTED_AUDIO_LANG, null)
        val rePlayerView = rePlayerViewProvider(canvas)
        rePlayer = rePlayerProvider(canvas.context, rePlayerView)
        resourceLoader = resourceLoaderFactory()
        dataSourcesStreamManager = DataSourcesStreamManager(apiClient).init()
        notificationHandlingManager = NotificationHandlingManager(jsonConverter)
        authHandler = AuthHandler(
            ioScope,
            authApplierFactory
        )
        scteTracker = SCTETracker(jsonConverter)
        adManager = adManagerProvider()

        // If there was a previously selected audio language,
        // inform the underlying player of the user choice and apply it
        savedAudioLanguage?.let {
            audioMediaOptionSelected(MediaOption(MediaType.AUDIO, it, it))
        }

        // Consumers start before eventBus is assigned; handlers post through OutboundBus directly,
        // not eventBus.
        subscriptionScope.registerSubscriptions()
        eventBus = OutboundBus.outboundBus
        subscriptionScope.launch {
            for (state in stateChannel) {
                applyState(state)
            }
        }
    }

    /**
     * Loads the given resource for playback.
     */
    fun load(resource: Resource) {
        ioScope.launch {
            // A resource that is not PlayerVars is reported instead of loaded.
            if (resource !is PlayerVars) {
                OutboundBus.post(InitializationErrorEvent.create("Could not load resource"))
                emitWarningEvent("Failed to load resource", ClassCastException("Resource is not PlayerVars"))
                return@launch
            }
            ReStore.dispatchMain(PlayerVarsUpdatedAction(resource))
            ReStore.dispatchMain(SetUsePrimaryCdnSourceAction(usePrimaryCdnSource))
            val deviceIpAddress = resource.adSettings.addr
            // An empty address is not dispatched, leaving any previous device IP in the store.
            if (deviceIpAddress.isNotEmpty()) {
                ReStore.dispatchMain(DeviceIpDefinedAction(deviceIpAddress))
            }
            try {
                ReStore.dispatchMain(ResourceUpdated(resource))
            } catch (e: Exception) {
                OutboundBus.post(InitializationErrorEvent.create("Could not load resource"))
                emitWarningEvent("Failed to load resource", e)
            }
        }
    }

    /**
     * Sets the player audio volume, clamped between 0 (silent) and 1 (maximum volume).
     * @param volume value of the volume between 0 and 1.
     */
    fun setVolume(volume: Float) {
        var safeVolume = volume
        // Clamps out-of-range input, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        if (safeVolume < 0) {
            safeVolume = 0f
        } else if (safeVolume > 1) {
            safeVolume = 1f
        }
        rePlayer.setVolume(safeVolume)
    }

    /**
     * determine if the media content should be playing and not paused
     *
     * @return true if the player is playing the video, false otherwise.
     */
    val isPlaying: Boolean
        get() = playWhenReady && playerStatus is PlayerStatus.READY

    /**
     * Gets the player audio volume, with 0 being silent and 1 being maximum volume.
     *
     * @return Float value of the volume between 0 and 1.
     */
    val playerVolume: Float
        get() = volume

    /**
     * Gets the current resolution height.
     *
     * @return Int
     */
    val videoHeight: Int
        get() = playerHeight

    /**
     * Gets the current resolution width.
     *
     * @return Int
     */
    val videoWidth: Int
        get() = playerWidth

    /**
     * Gets the state of Player
     *
     * @return String The Playback State
     */
    val playbackState: String
        get() = playerStatus.value

    /**
     * Gets the current play time in seconds.
     *
     * @return Float value as current play time
     */
    val currentPosition: Float
        get() = currentTime.convertToDecimalSeconds()

    /**
     * Gets the absolute value of the program date time of the current position.
     * The absolute value is time in seconds since January 1st 1970 UTC.
     *
     * @return Float value as absolute value of the program date time
     */
    val absolutePosition: Float
        get() = pdtStartTime.plus(currentTime).convertToDecimalSeconds()

    /**
     * Gets the duration of the media content in seconds.
     *
     * @return Float value of the media duration in seconds
     */
    fun getDuration(): Float {
        return duration.convertToDecimalSeconds()
    }

    /**
     * Gets the PID of the current resource, or null when the resource has no PID.
     */
    val currentPid: String?
        get() {
            return if (resource is PidResource) {
                (resource as PidResource).pid
            } else {
                // Posts an initialization error as a side effect of reading this property.
                OutboundBus.post(InitializationErrorEvent.create("Resource does not require a PID"))
                null
            }
        }

    /**
     * Gets the last received seekable range, or an empty range when none was received.
     */
    val seekableRange: SeekableRange
        get() = lastReceivedSeekableRange.get() ?: SeekableRange(0f, 0f)

    /***
     * Takes camera id and attempts to retrieve the stream and play
     * @param id camera id string
     */
    fun loadCameraId(id: String) {
        try {
            Timber.i("Attempting to set the camera live id now.... id = %s", id)
            // leapChannel.value throws if no leap was received yet; that case is caught below and
            // reported as a warning.
            leapChannel.value.pid?.let {
                ReStore.dispatchMain(PreRedirectPidDefinedAction(it))
            }

            // Pauses before switching cameras so the old stream does not keep playing while the
            // new source loads.
            rePlayer.pause()

            // The current time is passed with the id so the new camera can resume from the same
            // position.
            ReStore.dispatchMain(LoadedCameraIdDefinedAction(id, currentTime))
        } catch (e: Exception) {
            emitWarningEvent("Failed to load live camera", e)
        }
    }

    /**
     * Retrieves the video sources of the current leap
     * @return List of available video sources, empty on failure
     */
    val availableCameras: List<VideoSource>
        get() {
            try {
                // Throws when no leap has been received, which yields an empty list.
                return leapChannel.value.videoSources
            } catch (e: Exception) {
                emitWarningEvent("Failed to get available cameras", e)
            }
            return emptyList()
        }

    /**
     * Retrieves the list of available audio language Lang/Name pairs
     *
     * @return List of Language/Name pairs
     */
    val availableAudioLanguagePairs: List<Pair<String>>
        get() {
            val result = ArrayList<Pair<String>>()
            availableAudioLangsChannel
                .valueOrNull
                ?.forEach {
                    result.add(Pair(it.language, it.name))
                }
            return result
        }

    /**
     * Retrieves the list of available Closed Captions language Lang/Name pairs
     *
     * @return List of Language/Name pairs
     */
    val availableClosedCaptionsLanguagePairs: List<Pair<String>>
        get() {
            val result = ArrayList<Pair<String>>()
            availableCCLangsChannel
                .valueOrNull
                ?.forEach {
                    result.add(Pair(it.language, it.name))
                }
            return result
        }

    /**
     * Gets the currently selected audio language by the user
     * Return null when user has not selected any audio language.
     *
     * @return Pair of audio Language/Name or null when not set
     */
    fun getUserRequestedAudioLang(): Pair<String>? {
        return if (userRequestedAudioLang != null) {
            val requestedAudioLanguage = userRequestedAudioLang as MediaOption
            Pair(requestedAudioLanguage.language, requestedAudioLanguage.name)
        } else {
            null
        }
    }

    /**
     * Gets the currently selected closed captions language by the user
     * Return null when user has not selected any closed captions language.
     *
     * @return Pair of closed captions Language/Name or null when not set
     */
    fun getUserRequestedCCLang(): Pair<String>? {
        return if (userRequestedCCLang != null) {
            val requestedCCLang = userRequestedCCLang as MediaOption
            Pair(requestedCCLang.language, requestedCCLang.name)
        } else {
            null
        }
    }

    /**
     * Gets whether the underlying player is in an active state
     *
     * @return Boolean true if the current player state is active.
     */
    val activePlayerState: Boolean
        get() = rePlayer.activePlayerState

    fun destroy() {
        try {
            // Scopes are cancelled first so no pending coroutine dispatches into the store while
            // the modules and the store are disposed.
            ioScope.cancel()
            subscriptionScope.cancel()

            ReStore.store.unsubscribe(this)
            dataSourcesStream?.dispose()

            // Disposing all the modules
            rePlayer.close()
            resourceLoader.dispose()
            dataSourcesStreamManager.dispose()
            notificationHandlingManager.dispose()
            authHandler.dispose()
            hlsPlaylistInterceptor.dispose()
            scteTracker.dispose()
            adManager.dispose()

            // The store is disposed last, after unsubscribing, so no state is delivered to this
            // instance after teardown.
            ReStore.disposeStore()
        } catch (e: Exception) {
            emitWarningEvent("Failed to destroy", e)
        }
    }

    /**
     * method to handle application foregrounding
     */
    fun appForegrounded() {
        ReStore.dispatchMain(AppForegroundedAction())
        if (playWhenReady) {
            rePlayer.play()
        }
    }

    /**
     * method to handle application backgrounding
     */
    fun appBackgrounded() {
        ReStore.dispatchMain(AppBackgroundedAction())
        rePlayer.pause()
    }

    /***
     * Overrides the resource auth token for the currently loaded content
     * @param authTokenOverride the auth token to use; null emits a warning
     */
    fun acceptAuthTokenOverride(authTokenOverride: String?) {
        // A null token is not dispatched; a warning is emitted instead.
        authTokenOverride?.let {
            ReStore.dispatchMain(AuthOverrideTokenSetAction(authTokenOverride))
        } ?: emitWarningEvent("Failed to accept auth token override", Exception("Failed to accept auth token override"))
    }

    fun mute(isMuted: Boolean) {
        rePlayer.mute(isMuted)
    }

    /**
     * Pauses the player, then marks playback as not ready to play
     */
    fun pause() {
        try {
            rePlayer.pause()
            ReStore.dispatchMain(PlayWhenReadyChangedAction(false))
        } catch (e: Exception) {
            emitWarningEvent("Failed to pause", e)
        }
    }

    fun performDebugAction(action: DebugAction) {
        rePlayer.performDebugAction(action)
    }

    /**
     * Clears any clicked ad, marks playback as ready to play, then starts the player
     */
    fun play() {
        try {
            // Clears the clicked ad before resuming so the resume is not handled as an ad click.
            ReStore.dispatchMain(AdClickedAction(null))
            ReStore.dispatchMain(PlayWhenReadyChangedAction(true))
            rePlayer.play()
        } catch (e: Exception) {
            emitWarningEvent("Failed to play", e)
        }
    }

    /**
     * Seeks to the specified time. position to seek to, in seconds
     */
    fun seek(secondsToSeekTo: Long) {
        try {
            rePlayer.seek(Seconds(secondsToSeekTo))
        } catch (e: Exception) {
            emitWarningEvent("Failed to seek", e)
        }
    }

    /**
     * Seeks to live, primarily for DVR content.
     */
    fun seekToLive() {
        rePlayer.seekToLive()
    }

    /**
     * Clears the camera state and closes the player
     */
    fun close() {
        try {
            // A camera map is cleared only if one was received; the player is closed either way.
            cameraNameMapChannel.valueOrNull?.clear()
            currentCamera.clear()
            rePlayer.close()
        } catch (e: Exception) {
            emitWarningEvent("Failed to close", e)
        }
    }

    /**
     * Returns the program date time start in Epoch time milliseconds.
     *
     * @return long value as absolute value of the program date time
     */
    fun getStartDateTime(): Long {
        return pdtStartTime.asMilliSeconds()
    }

    /**
     * Sets the private property indicating the URL that the associated advertisement
     * should redirect to upon user click.
     *
     * @param currentAdClickthroughUrl the absolute URL to the landing page.
     */
    fun setCurrentAdClickthroughUrl(currentAdClickthroughUrl: String?) {
        this.currentAdClickthroughUrl = currentAdClickthroughUrl
    }

    /**
     * Gets the private property currentAdClickthroughUrl;
     *
     * @return the current advertisement's clickthrough URL, or null.
     */
    fun getCurrentAdClickthroughUrl(): String? {
        return currentAdClickthroughUrl
    }

    /**
     * Selects the audio language.
     *
     * @param lang String name of the requested Audio Language
     */
    fun audioLanguageSelected(lang: String?) {
        if (lang != null) {
            // Only "audio" and "closed_captions" map to options; other types give null, which the
            // selection methods ignore.
            audioMediaOptionSelected(setMediaOption("audio", lang, lang))
        }
    }

    /**
     * Receives the requested Closed Captions language, or null to clear it.
     *
     * @param lang the requested closed captions language.
     */
    fun setClosedCaptionsLanguage(lang: String?) {
        if (lang != null) {
            val ccOption = setMediaOption("closed_captions", lang, lang)
            setClosedCaptionsMediaOption(ccOption)
            // The player receives the language both here and inside setClosedCaptionsMediaOption.
            rePlayer.setCCLanguage(ccOption)
        } else {
            setClosedCaptionsMediaOption(null)
            rePlayer.setCCLanguage(null)
        }
    }

    /**
     * Receives the video scaling mode
     */
    fun setVideoScalingMode(videoScalingMode: VideoScalingMode) {
        rePlayer.setVideoScalingMode(videoScalingMode)
    }

    /**
     * Receives the resize mode
     */
    fun setResizeMode(videoResizeMode: VideoResizeMode) {
        rePlayer.setVideoResizeMode(videoResizeMode)
    }

    /**
     * Receives whether to toggle showing QOS panel
     */
    fun toggleQOSPanel(showPanel: Boolean){
        rePlayer.toggleQosPanel(showPanel)
    }

    /**
     * Receives the PlayerEntitlement object and stores it in the redux
     */
    fun setPlayerEntitlement(playerEntitlement: PlayerEntitlement?) {
        playerEntitlement?.let {
            ReStore.dispatchMain(PlayerEntitlementSetAction(playerEntitlement))
        } ?: run {
            val nullEntitlementException = Exception("player entitlement is null")
            OutboundBus.post(
                AuthErrorEvent.createAuthErrorEvent("Failed to set player entitlement")
            )
            emitWarningEvent("Failed to set player entitlement", nullEntitlementException)
        }
    }

    /**
     * Sending an avail object to the Ad Manager and waiting for a list of AdCues
     */
    internal suspend fun resolveAdCues(cues: List<AdCue>) {
        // Stored before resolving so the check in applyState compares against the latest
        // requested cues even while resolution is suspended.
        adCues = cues

        // Ask the Ad Manager to resolve the avails to ad cues.
        val newResolvedAdCues = adManager.resolveAdCues(cues)
        val currentResolvedAdCues = resolvedAdCues

        // If the resolved ad cues changed
        if (currentResolvedAdCues == null || newResolvedAdCues != currentResolvedAdCues) {
            resolvedAdCues = newResolvedAdCues
            Timber.i("[AdTracking] prepare resolvedAdCues: size=${newResolvedAdCues.size}")
            // Send the ad cues to be prepared
            rePlayer.prepareAdCues(newResolvedAdCues)
        }
    }

    // Forwards the values of the state channels to their handlers
    private fun CoroutineScope.registerSubscriptions() {
        launch(block = AdSupportedPlayerRegisterSubscriptionsClosure(this@AdSupportedPlayer))
    }

    internal fun onAvailableCameras(camerasMap: Map<String, String>) {
        OutboundBus.post(AvailableCameraNamesEvent.createEvent(camerasMap))
    }

    internal fun onLanguagesLoadedDefined(languagesLoadedEvent: LanguagesLoadedEvent) {
        OutboundBus.post(languagesLoadedEvent)
    }

    internal fun onLeapUpdated(leap: Leap) {
        // valueOrNull because no camera id may have been chosen yet; in that case the leap's
        // selected source is used.
        determineWhichVideoSourceToPlay(leap, loadedCameraChannel.valueOrNull)?.let {
            ReStore.dispatchMain(VideoSourcePlaybackStartedAction(it))
        }
    }

    internal fun onLoadedCameraIdChanged() {
        try {
            // A serialized deep copy is dispatched so the store sees a new Resource instance and
            // treats the camera change as an update; dispatching the same reference may not be
            // seen as a change.
            val clone = SerializationUtils.clone(resource)
            ReStore.dispatchMain(ResourceUpdated(clone))
        } catch (e: Exception) {
            Timber.e(e, "Error handling onLoadedCameraIdChanged")
        }
    }

    internal fun onPendingNotification(notification: Notification) {
        notification.displayText?.text?.let {
            rePlayer.removePendingNotification()
            rePlayer.loadPendingNotification(it)
        }
    }

    internal fun restartRePlayer(shouldRestart: Boolean) {
        if (shouldRestart) {
            // Restarts with midroll-only ads so preroll is not replayed; content with no ads is
            // left unchanged and no restart is dispatched.
            resource.let {
                if (it.adLevel != AdLevel.NONE) {
                    it.adLevel = AdLevel.MIDROLL_ONLY
                    ReStore.dispatchMain(PlayerVarsUpdatedAction(it))
                    // Resets the flag in the store so the next state does not trigger another
                    // restart.
                    ReStore.dispatchMain(RestartPlayerAction(shouldRestart = false))
                }
            }
        }
    }

    /**
     * Picks the video source matching the camera id, or the leap's selected source
     * when no camera id is given or no source matches.
     */
    private fun determineWhichVideoSourceToPlay(leap: Leap, cameraId: String?): VideoSource? {
        // Returning null here means no playback-started action is dispatched for this leap.
        if (leap.videoSources.isEmpty()) {
            Timber.w("No video sources found in leap.")
            OutboundBus.post(PlayerWarningEvent.create("No video sources found in leap."))
            return null
        }
        val videoSources = leap.videoSources
        if (cameraId == null) {
            return leap.selectedVideoSource
        }
        for (source in videoSources) {
            val id = source.id
            // Ids are compared ignoring case and empty ids never match; when nothing matches,
            // warnings are posted and the selected source is still returned.
            if (!TextUtils.isEmpty(id) && id.equals(cameraId, ignoreCase = true)) {
                return source
            }
        }
        Timber.w("Camera id specified but camera not found in leap response")
        OutboundBus.post(PlayerWarningEvent.create("Camera id specified but camera not found in leap response"))
        OutboundBus.post(InitializationErrorEvent.create("Invalid leap config: Camera id specified but camera not found in leap"))
        return leap.selectedVideoSource
    }

    private fun audioMediaOptionSelected(mediaOption: MediaOption?) {
        try {
            if (mediaOption != null) {
                rePlayer.setAudioLanguage(mediaOption)
                val preferencesEditor = preferences.edit()
                // Stores the language code only; on restart the name is rebuilt as the same code.
                preferencesEditor.putString(USER_SELECTED_AUDIO_LANG, mediaOption.language)
                preferencesEditor.apply()
            }
        } catch (e: Exception) {
            emitWarningEvent("Failed to set Audio Language", e)
        }

    }

    private fun setClosedCaptionsMediaOption(mediaOption: MediaOption?) {
        try {
            // Only applies an unchanged editor; the CC choice is not written to preferences.
            val preferencesEditor = preferences.edit()
            if (mediaOption != null) {
                Timber.i("Selected cc language from the user: %s", mediaOption.language)
                rePlayer.setCCLanguage(mediaOption)
                preferencesEditor.apply()
            }
        } catch (e: Exception) {
            emitWarningEvent("Failed to set Closed Captions Language", e)
        }

    }

    private fun setMediaOption(type: String, language: String, name: String): MediaOption? {
        // Type matching ignores case, e.g. "AUDIO" also yields an audio option.
        var mediaOption: MediaOption? = null
        when (type.lowercase()) {
            "audio" -> mediaOption = MediaOption(MediaType.AUDIO, language, name)
            "closed_captions" -> mediaOption = MediaOption(MediaType.CLOSED_CAPTION, language, name)
        }
        return mediaOption
    }

    private fun emitWarningEvent(message: String, throwable: Throwable) {
        OutboundBus.post(
            PlayerWarningEvent.create(
                message,
                throwable
            )
        )
    }

    /**
     * Runs on the store's dispatch path, so dispatching here would re-enter the store; all work is
     * moved onto subscriptionScope and applied asynchronously, so field updates may lag the state
     * that triggered them.
     */
    override fun newState(state: AppState) {
        // DO NOT DISPATCH ANY ACTION HERE
        // APPLY THE FOLLOWING LOGIC INSIDE A SUBSCRIPTION SCOPE COROUTINE
        stateChannel.trySend(state)
    }

    /**
     * Copies store slices into local fields and conflated channels; channel consumers see only the
     * latest value, so rapid updates may coalesce and intermediate values are skipped.
     */
    private suspend fun applyState(state: AppState) {
        // configs
        state.configState?.run {
            leap?.let {
                leapChannel.send(it)
            }
            resource?.run {
                // Replaces the lateinit resource; until a config state carries one, reading
                // resource (currentPid, restartRePlayer, onLoadedCameraIdChanged) throws
                // UninitializedPropertyAccessException.
                this@AdSupportedPlayer.resource = this
            }
        }

        state.controllerState?.run {
            pendingRedirect?.run {
                pendingRedirectChannel.send(this)
            }
            loadedCameraId?.run {
                loadedCameraChannel.send(this)
            }
            cameraNameMap?.run {
                cameraNameMapChannel.send(this)
            }
            this@AdSupportedPlayer.usePrimaryCdnSource = usePrimaryCdnSource
        }

        state.manifestState?.firstPdtTag?.let {
            firstPdtTag = it
        }

        state.playerState?.run {
            // Sent on every player state, so restartRePlayer runs each time; it acts only while
            // shouldRestart is true and then dispatches a reset to false.
            shouldRestartChannel.send(shouldRestart)
            playerWidth = width
            playerHeight = height
            this@AdSupportedPlayer.volume = volume
            userRequestedAudioLang = activeAudioLanguage
            userRequestedCCLang = activeClosedCaptionLanguage
            this@AdSupportedPlayer.duration = duration
            this@AdSupportedPlayer.isLive = isLive
            availableCCLangsChannel.send(availableClosedCaptionLanguages)
            availableAudioLangsChannel.send(availableAudioLanguages)
            this@AdSupportedPlayer.playWhenReady = playWhenReady
            this@AdSupportedPlayer.currentTime = currentTime
            playerStatus = status
            this@AdSupportedPlayer.pdtStartTime = pdtStartTime
        }

        state.adState?.let {
            it.currentAd?.let { ad ->
                currentAd = ad
            }
            // Resolution is redone only when the cue list changes.
            it.adCues?.let { cues ->
                val currentCues = adCues
                if (currentCues == null || currentCues != cues) {
                    resolveAdCues(cues)
                }
            }

            it.preResolvedAdCues?.let { newPreResolvedCues ->
                preResolvedAdCues = newPreResolvedCues
            }
        }
    }

    companion object {
        /**
         * Preference key shared by the init read and the audio selection write.
         */
        private const val USER_SELECTED_AUDIO_LANG = "UserSelectedAudioLanguage"
    }
}
