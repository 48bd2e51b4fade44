package com.cylara.cpc.player.bionic

import access.BionicPayload
import access.LocationPayload
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.gson.Gson
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver
import com.cylara.cpc.conviva.ConvivaMediaMapper
import com.cylara.cpc.conviva.ConvivaSingleton
import com.cylara.cpc.core.PrineNixInfo
import com.cylara.cpc.core.R
import com.cylara.cpc.core.aep.AepLiveAdTracking
import com.cylara.cpc.core.aep.AepLiveAdTrackingImpl
import com.cylara.cpc.core.aep.buildAepCustomMetadata
import com.cylara.cpc.core.aep.buildAepMediaMetadata
import com.cylara.cpc.core.analytics.ComscoreAnalytics
import com.cylara.cpc.core.analytics.ComscoreAnalyticsImpl
import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.Channel
import com.cylara.cpc.core.model.ClosedCaptionsFormat
import com.cylara.cpc.core.model.PrineNixDataLive
import com.cylara.cpc.core.module.Module
import com.cylara.cpc.core.nielsen.NielsenTracking
import com.cylara.cpc.core.utils.ExecutionTracker
import com.cylara.cpc.player.CPCPlayer
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaFormat
import com.cylara.cpc.player.MediaLoadCanceled
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.MediaLoadStarted
import com.cylara.cpc.player.PlaybackPayload
import com.cylara.cpc.player.PlayerContentType
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerMetadata
import com.cylara.cpc.player.PlayerStatsView
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.TrackLanguage
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.ads.AdsPlaybackListeners
import com.cylara.cpc.player.ads.metadata.AdMetadataService
import com.cylara.cpc.player.ads.metadata.AdMetadataServiceImpl
import com.cylara.cpc.player.ads.openmeasurement.OpenMeasurementGatewayImpl
import com.cylara.cpc.player.ads.openmeasurement.OpenMeasurementManager
import com.cylara.cpc.player.ads.openmeasurement.OpenMeasurementManagerImpl
import com.cylara.cpc.player.analytics.conviva.ConvivaGatewayImpl
import com.cylara.cpc.player.analytics.conviva.ConvivaManager
import com.cylara.cpc.player.analytics.conviva.ConvivaManagerImpl
import com.cylara.cpc.player.analytics.conviva.ConvivaMetadata
import com.cylara.cpc.player.analytics.mparticle.MParticleGatewayImpl
import com.cylara.cpc.player.analytics.mparticle.MParticleManager
import com.cylara.cpc.player.analytics.mparticle.MParticleManagerImpl
import com.cylara.cpc.player.analytics.nielsen.NielsenManager
import com.cylara.cpc.player.analytics.nielsen.NielsenManagerImpl
import com.cylara.cpc.player.bionic.ads.AdsManager
import com.cylara.cpc.player.bionic.ads.impl.AdsJsonParserImpl
import com.cylara.cpc.player.bionic.ads.impl.AdsLoggingImpl
import com.cylara.cpc.player.bionic.ads.impl.AdsManagerImpl
import com.cylara.cpc.player.bionic.ads.impl.AdsTransportImpl
import com.cylara.cpc.player.bionic.exo.BionicExoPlayer
import com.cylara.cpc.player.bionic.manifest.ManifestTracker
import com.cylara.cpc.player.bionic.manifest.ManifestTrackerV2
import com.cylara.cpc.player.broadcast.BroadcastDispatcher
import com.cylara.cpc.player.helper.ConfigurableTrackSelection
import com.cylara.cpc.player.helper.PlayerTrack
import com.cylara.cpc.player.helper.PlayerGalteLix
import com.cylara.cpc.player.helper.getMaxBitrateForConnectionType
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.LinearPlayerListeners
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.linear.middleware.LinearPlayerLoadErrorTracker
import com.cylara.cpc.player.linear.middleware.LinearPlayerSwitchableFilter
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.linear.programboundary.playheadtime.ProgramBoundaryTrackerPlayheadTime
import com.cylara.cpc.player.manifest.mapToManifest
import com.cylara.cpc.player.playhead.PlayheadTracker
import com.cylara.cpc.player.playhead.PlayheadTrackerImpl
import com.cylara.cpc.player.plugin.PlayerPlugins
import com.cylara.cpc.player.reactive.PlayerSchedulers

import com.cylara.cpc.player.time.TimeProvider
import com.cylara.cpc.player.time.TimeProviderImpl
import app.device.UserAgent
import geometry.Size
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import app.logging.Log2
import app.xml.XmlParser
import disposables.DisposableContainer
import com.cylara.lib.reactive.scheduleAction
import access.SessionEvent
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import access.AccessServiceResponse
import app.device.getVersionNameAndCode
import app.net.useragent.UserAgentInterceptor
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.source.TrackGroup
import com.cylara.cpc.core.model.PlayerDataLive
import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.MediaError
import okhttp3.logging.HttpLoggingInterceptor
import urlutil.urlEncode

/**
 * One object takes the player, analytics, text, playhead and program-boundary listener roles, so
 * ExoPlayer, the playhead tracker and the program boundary tracker all call back into it. It also
 * registers itself among its own LinearPlayerListeners, which is how onMediaSourceLoadError and
 * onPlayerError(PlayerError) get back to stop().
 */
class BionicPlayer :
    CPCPlayer,
    Module,
    AnalyticsListener,
    Player.Listener,
    PrineNixInfo,
    TextOutput,
    PlayheadTracker.Listener,
    ProgramBoundaryTracker.OnNextProgramStartListener,
    LinearPlayerListener {

    /**
     * Set by init and set to null by releaseCPC. requireContext throws while it is null, and
     * onTracksChanged reports an error instead of reading tracks.
     */
    private var context: Context? = null

    /**
     * Holds the layout from createPlayer. play and createPlayer read its measured size, open
     * measurement reads it through a provider lambda, and buildBionicPayload passes it to the
     * Freewheel payload.
     */
    private var rootView: ViewGroup? = null
    private var playerView: PlayerView? = null

    /**
     * Assigned in init from getVersion and the device user agent, then given to BionicExoPlayer as
     * its user agent string.
     */
    private lateinit var playerName: String

    private var nielsenTracking: NielsenTracking? = null
    /**
     * Rebuilt on each init by setTrackSelector, which only does so when context is set.
     * onTracksChanged and setClosedCaptionsEnabled return early while it is null; releaseCPC sets
     * it back to null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    /**
     * Null before init and after stop, stopForError or releaseCPC. Most methods read it through
     * exoPlayer(tag) and return early when it is null, so they do nothing until the next init.
     */
    private var exoPlayer: BionicExoPlayer? = null
    /**
     * Replaced on each accepted onTracksChanged. Until then the track getters return empty lists
     * and changeTrack does nothing.
     */
    private var playerGalteLix: PlayerGalteLix? = null

    /**
     * Set to true only in releaseCPC and never reset, so an instance cannot be reused after
     * release. init, play, playMedia, stop, stopForError and releaseCPC check it first.
     */
    private val releasedFlag = AtomicBoolean()
    /**
     * The access response is observed on this scheduler, the playhead tracker ticks on it, and
     * onNextProgramStart posts its work to it.
     */
    private val uiScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    /**
     * Used only to serialize the access response into the JSON attached to media load errors.
     */
    private val gson: Gson = Gson()
    /**
     * The access request is added under DISPOSABLE_GROUP_ID, so stop and stopForError can dispose
     * only that group, while releaseCPC clears everything.
     */
    private val disposables: DisposableContainer = DisposableContainer()

    private val broadcastDispatcher: BroadcastDispatcher
    /**
     * Holds the adjusted program playhead from the most recent tick; getCurrentTime returns it,
     * and it reads 0 before the first tick.
     */
    private val elapsedPlayheadTimeInMs: AtomicLong
    /**
     * pause records the pause time together with half the buffered duration; resume asks it
     * whether the pause lasted past that threshold and, if so, seeks to the default position.
     */
    private val paused: Paused
    private var playheadTracker: PlayheadTracker? = null
    /**
     * Mutable session state shared by every method: module and global config, channel,
     * credentials, location, media item, access response, closed-caption renderer and state, last
     * volume and buffering flag.
     */
    private val playerData: BionicPlayerData
    /**
     * The clock for pause and resume timing, for the ads manager's now, and for the serverNow used
     * in TimeInfo live offsets.
     */
    internal val timeProvider: TimeProvider

    private val okHttpClient: OkHttpClient
    private val adMetadataService: AdMetadataService
    private val analyticsPlayerName: String
    private val programBoundaryTracker: ProgramBoundaryTracker
    private val comscoreAnalytics: ComscoreAnalytics
    private val aepLiveAdTracking: AepLiveAdTracking
    private val convivaManager: ConvivaManager
    private val mParticleManager: MParticleManager
    private val omManager: OpenMeasurementManager
    private val manifestTracker: ManifestTracker
    private val nielsenManager: NielsenManager
    private val adsPlaybackListeners: AdsPlaybackListeners
    private val adsManager: AdsManager
    /**
     * The unfiltered fan-out list. onTracksChanged sends its missing-context error straight to it,
     * which bypasses the filter chain.
     */
    private val playerListeners: LinearPlayerListeners
    /**
     * The entry point for almost every event; see the construction comment in init for how it
     * wraps playerListeners.
     */
    internal val playerListener: LinearPlayerListener

    /**
     * Handed to logPlayerData at the end of playMedia, together with the AWS session id as the log
     * id.
     */
    private val playerLogging: PlayerLogging = PlayerLoggingImpl(enabled = false)

    /**
     * The last known player size. onSurfaceSizeChanged compares against it to emit expand or
     * collapse, and play and createPlayer reset it from rootView's measured size.
     */
    private var playerRect = Size(0, 0)
    /**
     * A single Timeline.Window that currentWindowStartTimeMs fills on each call, so no new window
     * is allocated per lookup.
     */
    private val currentWindow = Timeline.Window()

    /**
     * Wires every collaborator once per instance. Order matters because later objects take earlier
     * ones as arguments: okHttpClient comes before the ad metadata service and the ads transport,
     * programBoundaryTracker before manifestTracker, and all managers before both listener lists.
     */
    init {
        // The dispatcher gets a lambda rather than a context, so the context is resolved at each
        // use; that use throws if it comes before init or after releaseCPC.
        broadcastDispatcher = BroadcastDispatcher { requireContext() }
        elapsedPlayheadTimeInMs = AtomicLong()
        paused = Paused()
        playerData = BionicPlayerData()
        timeProvider = TimeProviderImpl()

        // A single HTTP client is shared by the ad metadata service, the ads transport and the
        // access request in play.
        okHttpClient = buildHttpClient(tag = "Bionic-Transport")
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        adMetadataService = AdMetadataServiceImpl(okHttpClient, ioScheduler)
        analyticsPlayerName = "Bionic ${getVersion()} ${UserAgent.getUserAgent(context)} Player"
        // Ticks every 500 ms on the analytics scheduler with two LaunchDarkly settings, and
        // reports boundaries to this object's onNextProgramStart.
        programBoundaryTracker = ProgramBoundaryTrackerPlayheadTime(
            500L,
            PlayerSchedulers.analytics,
            LaunchDarklyManager.skipReportingProgramBoundaryWithSameTmsIds(),
            LaunchDarklyManager.maxProgramBoundaryFrequencySec(),
            this
        )
        comscoreAnalytics = ComscoreAnalyticsImpl()
        aepLiveAdTracking = AepLiveAdTrackingImpl(PlayerSchedulers.analytics)
        // The metadata lambda runs each time the gateway asks for it, so it always reflects the
        // current event id, media item and access response instead of the values present at
        // construction.
        convivaManager = ConvivaManagerImpl(
            gateway = ConvivaGatewayImpl(
                getContext = { context },
                getMetadata = {
                    val eventId = playerData.eventId
                    val mediaItem = playerData.mediaItem
                    val convivaPayload = if (mediaItem != null) {
                        // Until an access response has arrived, the Conviva source is an empty
                        // string; with no media item at all, the payload is null.
                        val source = playerData.accessResponse?.streamUrl ?: ""
                        ConvivaMediaMapper.mediaToConvivaPayload(requireContext(), mediaItem, source)
                    } else {
                        null
                    }
                    ConvivaMetadata(
                        eventId = eventId,
                        payload = convivaPayload
                    )
                }
            ),
            scheduler = PlayerSchedulers.analytics,
            uiScheduler = uiScheduler,
        )
        mParticleManager = MParticleManagerImpl(
            gateway = MParticleGatewayImpl({ context }),
            scheduler = PlayerSchedulers.analytics
        )
        // The root view and the volume are read lazily, so open measurement sees the view from
        // createPlayer and gets volume 0 while no player exists.
        omManager = OpenMeasurementManagerImpl(
            gateway = OpenMeasurementGatewayImpl(rootViewProvider = { rootView }),
            volumeProvider = { exoPlayer?.volume ?: 0f }
        )
        // Ticks at the same 500 ms as the other trackers and is handed the program boundary
        // tracker as a collaborator.
        manifestTracker = ManifestTrackerV2(500L, PlayerSchedulers.manifest, programBoundaryTracker)
        nielsenManager = NielsenManagerImpl()
        // Groups the dispatcher, the analytics managers and PlayerPlugins as ad playback
        // listeners; AdsManager reaches them through the AdsPlaybackListenerAdapter below.
        adsPlaybackListeners = AdsPlaybackListeners(
            broadcastDispatcher as AdsPlaybackListener,
            omManager as AdsPlaybackListener,
            comscoreAnalytics as AdsPlaybackListener,
            convivaManager as AdsPlaybackListener,
            mParticleManager as AdsPlaybackListener,
            nielsenManager as AdsPlaybackListener,
            aepLiveAdTracking as AdsPlaybackListener,
            PlayerPlugins
        )
        // The 500 ms playhead tick matches PLAYHEAD_TICK_INTERVAL_MS, the clock comes from
        // timeProvider, and the adapter reads the current media item's origin lazily on each use.
        adsManager = AdsManagerImpl(
            logging = AdsLoggingImpl(false),
            transport = AdsTransportImpl(okHttpClient),
            jsonParser = AdsJsonParserImpl(XmlParser()),
            adsPlaybackTrackerListeners = listOf(
                AdsPlaybackListenerAdapter(
                    adMetadataService,
                    adsPlaybackListeners,
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                    { playerData.mediaItem?.prineNix?.origin }
                )
            ),
            playheadTickInMs = 500L,
            now = { timeProvider.now() }
        )

        // Fan-out of each linear player event to the boundary tracker, ads, open measurement,
        // analytics, manifest tracker, broadcasts, plugins and this object.
        playerListeners = LinearPlayerListeners(
            programBoundaryTracker as LinearPlayerListener,
            adsManager as LinearPlayerListener,
            omManager as LinearPlayerListener,
            comscoreAnalytics as LinearPlayerListener,
            convivaManager as LinearPlayerListener,
            nielsenManager as LinearPlayerListener,
            aepLiveAdTracking as LinearPlayerListener,
            manifestTracker as LinearPlayerListener,
            broadcastDispatcher as LinearPlayerListener,
            PlayerPlugins,
            this as LinearPlayerListener // this must be listener for error case
        )

        // Load errors pass through LinearPlayerLoadErrorTracker before reaching the listeners
        playerListener = LinearPlayerSwitchableFilter(
            LinearPlayerLoadErrorTracker(
                playerListeners,
                uiScheduler
            ),
            uiScheduler
        )

        Log2.debug(TAG, "<init> this: %s", this)
    }

    /**
     * Builds the access request body from playerData, using empty strings for a missing MVPD id or
     * service zip. location may be a zip String, which fills geoZip, or an android Location, which
     * fills latitude and longitude as decimal strings; any other value leaves all three empty.
     * Example: Location(40.7, -74.0) gives geoZip "", latitude "40.7" and longitude "-74.0".
     */
    private fun buildBionicPayload(): BionicPayload {
        val device = CloudpathShared.getDevice(context)
        val mvpdId = playerData.mvpdId.orEmpty()
        val serviceZip = playerData.serviceZip.orEmpty()
        val geoZip = playerData.location as? String ?: ""
        val (latitude, longitude) = (playerData.location as? Location)
            ?.let { it.latitude.toString() to it.longitude.toString() }
            ?: ("" to "")
        // Reads rootView, so a payload built before createPlayer passes a null view.
        val freewheelPayload = buildFreewheelPayload(playerData, context, rootView)
        val payload = BionicPayload(
            mvpdId,
            device,
            playerData.alternateStream,
            playerData.streamAccessName,
            LocationPayload(serviceZip, geoZip, latitude, longitude),
            freewheelPayload,
            playerData.jwtToken
        )
        Log2.verbose(TAG, "[buildBionicPayload] #freewheel; #ads; payload: %s", payload)
        return payload
    }

    /**
     * Throws IllegalArgumentException before init and after releaseCPC, when context is null.
     */
    private fun requireContext(): Context {
        return requireNotNull(context)
    }

    /**
     * Fallback locale for tracks with no usable language tag. Example: channelId "telemundo" gives
     * Locale("es"); an empty or unlisted channel gives English.
     */
    private fun defaultLocale(): Locale {
        return when (playerData.channelId) {
            "telemundo", "nbcuniverso" -> Locale("es")
            else -> Locale.ENGLISH
        }
    }

    /**
     * Only returns the current field and never creates a player; the tag names the caller in the
     * trace log when it is null.
     */
    internal fun exoPlayer(tag: String): BionicExoPlayer? {
        val player = exoPlayer
        if (player == null) {
            Log2.trace(TAG, "[ensurePlayer] #%s; exoPlayer is null", tag)
        }
        return player
    }

    /**
     * The wall-clock start of the current timeline window. Any failure is logged and reported, and
     * C.TIME_UNSET is returned; callers then fall back to the manifest's media playlist start.
     */
    internal val ExoPlayer.currentWindowStartTimeMs: Long
        get() {
            val windowIndex = this.currentWindowIndex
            return try {
                currentTimeline.getWindow(windowIndex, currentWindow).windowStartTimeMs
            } catch (e: Throwable) {
                Log2.error(TAG, e, "[currentWindowStartTimeMs] failed (currentWindowIndex is %s): %s", windowIndex, e)
                Log2.report(PlayerCurrentWindowException(windowIndex, e))
                C.TIME_UNSET
            }
        }

    /**
     * A null list is ignored; otherwise the views are registered as friendly obstructions with
     * open measurement.
     */
    override fun adFriendlyObstructions(viewList: List<View>?) {
        Log2.debug(TAG, "[adFriendlyObstructions] friendlyViews: %s", viewList)
        if (viewList != null) {
            omManager.attachFriendlyObstructions(viewList)
        }
    }

    /**
     * Does nothing until onTracksChanged has created playerGalteLix.
     */
    override fun changeTrack(playerTrack: PlayerTrack?) {
        Log2.debug(TAG, "[changeTrack] #track; playerTrack: %s", playerTrack)
        if (playerTrack != null) {
            playerGalteLix?.changeTrack(playerTrack)
        }
    }

    /**
     * Same as the three-argument overload with isPrefetching set to false.
     */
    override fun createPlayer(
        context: Context,
        frame: ViewGroup
    ): CPCPlayer {
        Log2.debug(TAG, "[createPlayer] frame: %s", frame)
        return createPlayer(context, frame, false)
    }

    /**
     * Calls the private helper directly, so unlike setClosedCaptioningEnabled(false) it sends no
     * closed-captions-disabled event.
     */
    override fun disableCc() {
        Log2.debug(TAG, "[disableCc] #track; no args")
        setClosedCaptionsEnabled(ccEnabled = false)
    }

    override fun enterFullScreen(isNonFullScreenLandscape: Boolean) {
        // nothing
    }

    override fun exitFullScreen() {
        // nothing
    }

    protected fun finalize() {
        Log2.debug(TAG, "[finalize] this: %s", this)
    }

    /**
     * The audio, CC and video getters all return empty lists until onTracksChanged has built
     * playerGalteLix for the current tracks.
     */
    override fun getAudioTracks(): List<PlayerTrack> {
        return playerGalteLix?.audioTracks ?: emptyList()
    }

    override fun getCcTracks(): List<PlayerTrack> {
        return playerGalteLix?.ccTracks ?: emptyList()
    }

    override fun getChannel(): Channel? {
        return null
    }

    override fun getChannelById(channelId: String?): Channel? {
        return null
    }

    override fun getChannelId(): String {
        return ""
    }

    override fun getClosedCaptionFormat(): ClosedCaptionsFormat {
        return ClosedCaptionsFormat()
    }

    override fun getConfig(): com.cylara.cpc.core.config.Module? {
        return playerData.module
    }

    /**
     * The adjusted program playhead from the last onPlayheadTick, not the ExoPlayer position; 0
     * before the first tick.
     */
    override fun getCurrentTime(): Long {
        return elapsedPlayheadTimeInMs.get()
    }

    override fun getPlayerVersion(): String {
        return ""
    }

    override fun getVODDuration(): Int {
        return 0
    }

    override fun getVersion(): String {
        return "v1.0"
    }

    override fun getVideoTracks(): List<PlayerTrack> {
        return playerGalteLix?.videoTracks ?: emptyList()
    }

    /**
     * The float volume is truncated toward zero. Example: 1.0f returns 1, and 0.7f returns 0.
     */
    override fun getVolume(): Int {
        val player = exoPlayer("getVolume") ?: return 0
        val currentVolume = player.volume
        return currentVolume.toInt()
    }

    /**
     * Stored for playMedia and onNewProgramAuthorized, which read the open measurement partner,
     * the comscore config and the heartbeat from it, and forwarded to Nielsen immediately.
     */
    override fun globalConfig(globalConfig: GlobalConfig?) {
        Log2.debug(TAG, "[globalConfig] globalConfig: %s", globalConfig)
        playerData.globalConfig = globalConfig
        nielsenManager.setGlobalConfig(globalConfig)
    }

    /**
     * Returns null only when already released; every other path returns this and reports success
     * or the failure reason through the callback. The new ExoPlayer and playhead tracker are
     * installed before the payload is checked, so a failed init still leaves a usable player in
     * place.
     */
    override fun init(
        context: Context?,
        playbackPayload: PlaybackPayload?,
        nielsenTracking: NielsenTracking?,
        callback: CPCPlayer.OnVideoPlayerInitialisedCallback
    ): CPCPlayer? {
        Log2.debug(TAG, "[init] #conviva; playbackPayload: %s", playbackPayload)

        if (releasedFlag.get()) {
            Log2.trace(TAG, "[init] #conviva; rejected (already released)")
            return null
        }

        // A null context throws IllegalStateException with this message, before any field is
        // changed.
        checkNotNull(context) { "context must not be null" }

        this.context = context
        this.nielsenTracking = nielsenTracking
        this.nielsenManager.setNielsenTracking(nielsenTracking)
        this.playerName = "Bionic ${getVersion()} ${UserAgent.getUserAgent(context)}"

        // Seeds the bandwidth estimate with the third entry of the library's WiFi default table.
        bandwidthMeter = DefaultBandwidthMeter.Builder(context)
            .setInitialBitrateEstimate(DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI[2])
            .build()

        // A player and playhead tracker from an earlier init are released before they are replaced.
        playheadTracker?.let { oldTracker ->
            exoPlayer?.removeListener(oldTracker)
            oldTracker.removeListener(this)
        }
        // The previous player from an earlier init is released before the new one is built, so two
        // players never exist side by side.
        exoPlayer?.release()

        // Must run before newInstance, because the new player takes the track selector built here.
        setTrackSelector()
        val player = BionicExoPlayer.newInstance(
            context = context,
            userAgent = playerName,
            trackSelector = trackSelector,
            bandwidthMeter = bandwidthMeter
        )

        // Watches the new player's delegate, ticks every PLAYHEAD_TICK_INTERVAL_MS on uiScheduler,
        // and reports to onPlayheadTick.
        val playheadTracker = PlayheadTrackerImpl(
            player.delegate,
            timeProvider,
            uiScheduler,
            PLAYHEAD_TICK_INTERVAL_MS,
            this
        )

        // Removing before adding keeps a single registration if the listener is already attached,
        // so callbacks are not delivered twice.
        player.removeAnalyticsListener(this)
        player.addAnalyticsListener(this)

        player.delegate.removeListener(this)
        player.delegate.addListener(this)

        player.delegate.removeListener(playheadTracker)
        player.delegate.addListener(playheadTracker)

        // Points the shared Conviva instance at the new delegate on every init, so it never keeps
        // tracking a released player.
        ConvivaSingleton
            .getInstance()
            .setPlayer(player.delegate)

        // The fields are replaced only after all listeners are attached to the new player.
        this.playheadTracker = playheadTracker
        this.exoPlayer = player

        // Only Live payloads are accepted; null and every other payload type fail with
        // PlayerErrorUnexpectedPayload.
        when (playbackPayload) {
            is PlaybackPayload.Live -> {
                /*
                 * Player data
                 */

                // Ad params
                playerData.externalAdvertisingId = playbackPayload.externalAdvertisingId

                // Channel
                val channelId = playbackPayload.channel.orEmpty()

                // An empty or missing channel fails init; playerData.channelId is then left as it
                // was.
                if (channelId.isEmpty()) {
                    callback.onInitializationFailed(CPErrorObserver.PlayerErrorNullChannel, null)
                    return this
                }

                playerData.channelId = channelId

                // Access params
                playerData.eventId = playbackPayload.eventId
                playerData.alternateStream = playbackPayload.alternateStream
                playerData.failOverStreamOnRetry = playbackPayload.failOverStreamOnRetry
                // The secret and app key come from the module set by initWithConfig, so init fails
                // with PlayerErrorNullSecret when that call has not happened first.
                val secret = playerData.module?.specificConfig?.secretKey.orEmpty()

                if (secret.isEmpty()) {
                    callback.onInitializationFailed(CPErrorObserver.PlayerErrorNullSecret, null)
                    return this
                }

                playerData.secret = secret

                val key = playerData.module?.specificConfig?.appKey.orEmpty()

                if (key.isEmpty()) {
                    callback.onInitializationFailed(CPErrorObserver.PlayerErrorNullAppKey, null)
                    return this
                }

                playerData.key = key

                playerData.amazonBiddingTargetingParams = playbackPayload.amazonBidding

                // Sent only after channel, secret and app key have all passed their checks.
                playerListener.onPlayerInitialized()

                callback.onInitialized()
                return this
            }
            else -> {
                callback.onInitializationFailed(CPErrorObserver.PlayerErrorUnexpectedPayload, null)
                return this
            }
        }
    }

    override fun initChromecastReceiver() {
        // nothing
    }

    /**
     * Must be called before init, which reads the secret and app key from this module.
     */
    override fun initWithConfig(initConfig: com.cylara.cpc.core.config.Module?) {
        Log2.debug(TAG, "[initWithConfig] #conviva; moduleConfig: %s", initConfig)
        playerData.module = initConfig
    }

    /**
     * Asks the ads manager, which tracks ad breaks from the stream started in playMedia.
     */
    override fun isAdPlaying(): Boolean {
        return adsManager.isAdPlaying
    }

    override fun isClosedCaptioningEnabled(): Boolean {
        return playerData.isClosedCaptioningEnabled
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isMuted(): Boolean {
        return (exoPlayer("isMuted") ?: return false).volume == 0f
    }

    override fun isPaused(): Boolean {
        val player = exoPlayer
        // No player counts as paused; an idle player does not, so PlayerController.play() starts
        // it rather than resuming it. A player that is ready but not playing counts as paused.
        return player == null || !player.isPlaying && player.playbackState != Player.STATE_IDLE
    }

    override fun isPlayerInitialized(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        val player = exoPlayer
        return player != null && player.isPlaying
    }

    override fun isReleased(): Boolean {
        return releasedFlag.get()
    }

    override fun isSeeking(): Boolean {
        return false
    }

    override fun lastPlayheadPosition(): Long {
        return System.currentTimeMillis() / 1_000L
    }

    /**
     * Sets the volume to 0 and sends onPlayerMute even when the player was already silent.
     */
    override fun mute() {
        Log2.debug(TAG, "[mute] no args")
        val player = exoPlayer("mute") ?: return
        // The volume before muting is kept so unMute can restore it; an already silent player
        // keeps it, and unMute without an earlier mute restores whatever lastVolume already holds.
        if (player.volume != 0f) playerData.lastVolume = player.volume
        player.volume = 0f

        playerListener.onPlayerMute()
    }

    override fun onAdInteraction() {
        // nothing
    }

    /**
     * Only logs; the bitrate cap comes from the track selector built in setTrackSelector.
     */
    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        Log2.debug(TAG, "[onBandwidthEstimate] totalLoadTimeMs: %s, totalBytesLoaded: %s, bitrateEstimate: %s", totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
    }

    override fun onCues(cues: List<Cue>) {
        // nothing
    }

    override fun onCues(cueGroup: CueGroup) {
        // nothing
    }

    /**
     * Forwards a format change only when the load carries a track format; otherwise it is just
     * logged.
     */
    override fun onDownstreamFormatChanged(
        eventTime: EventTime,
        mediaLoadData: MediaLoadData
    ) {
        val trackTypeString = mediaLoadData.trackTypeAsString
        val bitrate = mediaLoadData.trackFormat?.bitrate
        if (mediaLoadData.trackFormat == null) {
            Log2.trace(TAG, "[onDownstreamFormatChanged] rejected (trackFormat is null); trackType: %s, bitrate: %s", trackTypeString, bitrate)
        } else {
            Log2.debug(TAG, "[onDownstreamFormatChanged] trackType: %s, bitrate: %s", trackTypeString, bitrate)
            val format1 = MediaFormat(mediaLoadData.trackType, mediaLoadData.trackFormat?.bitrate)
            playerListener.onPlayerDownstreamFormatChanged(format1)
        }
    }

    override fun onEndCardTriggered() {
        // nothing
    }

    /**
     * The logged id is the URI's hash code, so loads of the same URI can be matched across the
     * started, completed, canceled and error logs.
     */
    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Log2.verbose(
            TAG,
            "[onLoadCanceled] loadEventInfo: LoadEventInfo(uri=%s), eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            loadEventInfo.uri,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val bitrate = mediaLoadData.trackFormat?.bitrate
        val trackType = mediaLoadData.trackTypeAsString

        Log2.verbose(
            TAG,
            "[onLoadCanceled] id: %s, trackType: %s, bitrate: %s, bytesLoaded: %s, loadDurationMs: %s",
            loadEventInfo.uri.hashCode(),
            trackType,
            bitrate,
            loadEventInfo.bytesLoaded,
            loadEventInfo.loadDurationMs
        )

        // Paired with the media item's guid, which is null until setMediaItem or
        // onNewProgramAuthorized has run.
        val format1 = MediaFormat(mediaLoadData.trackType, mediaLoadData.trackFormat?.bitrate)
        playerListener.onMediaSourceLoadCanceled(
            MediaLoadCanceled(
                PlayerContentType.Live,
                playerData.mediaItem?.guid,
                loadEventInfo.uri.toString(),
                format1
            )
        )
    }

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Log2.verbose(
            TAG,
            "[onLoadCompleted] loadEventInfo: LoadEventInfo(uri=%s), eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            loadEventInfo.uri,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val bitrate = mediaLoadData.trackFormat?.bitrate
        val trackType = mediaLoadData.trackTypeAsString

        Log2.verbose(
            TAG,
            "[onLoadCompleted] id: %s, trackType: %s, bitrate: %s, bytesLoaded: %s, loadDurationMs: %s",
            loadEventInfo.uri.hashCode(),
            trackType,
            bitrate,
            loadEventInfo.bytesLoaded,
            loadEventInfo.loadDurationMs
        )

        val format1 = MediaFormat(mediaLoadData.trackType, mediaLoadData.trackFormat?.bitrate)

        playerListener.onMediaSourceLoadCompleted(
            MediaLoadCompleted(
                PlayerContentType.Live,
                playerData.mediaItem?.guid,
                loadEventInfo.uri?.toString(),
                format1
            )
        )
    }

    /**
     * Builds a MediaLoadError with the serialized access response, reports it, and forwards it
     * through the filter chain. If it gets through, this object's onMediaSourceLoadError receives
     * it as a listener and stops playback.
     */
    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        Log2.verbose(
            TAG,
            "[onLoadError] #xy; loadEventInfo: LoadEventInfo(uri=%s), wasCanceled: %s, error: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            loadEventInfo.uri,
            wasCanceled,
            error,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val bitrate = mediaLoadData.trackFormat?.bitrate
        val trackType = mediaLoadData.trackTypeAsString

        Log2.verbose(
            TAG,
            "[onLoadError] id: %s, trackType: %s, bitrate: %s, bytesLoaded: %s, loadDurationMs: %s",
            loadEventInfo.uri?.hashCode(),
            trackType,
            bitrate,
            loadEventInfo.bytesLoaded,
            loadEventInfo.loadDurationMs
        )

        // stringify returns null when there is no access response yet or when serialization fails;
        // both cases become an empty string.
        val accessResponseJson = gson.stringify(playerData.accessResponse) ?: ""

        val mediaLoadError = MediaLoadError(
            mParticleId = CloudpathShared.mParticleId ?: "",
            contentType = PlayerContentType.Live,
            guid = playerData.mediaItem?.guid,
            uri = loadEventInfo.uri.toString(),
            cause = error,
            rawAccessResponse = accessResponseJson
        )

        Log2.info(TAG, "[onLoadError] #xy; mediaLoadError: %s", mediaLoadError)
        Log2.report(MediaLoadException(mediaLoadError))

        playerListener.onMediaSourceLoadError(mediaLoadError)
    }

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Log2.verbose(
            TAG,
            "[onLoadStarted] loadEventInfo: LoadEventInfo(uri=%s), eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            loadEventInfo.uri,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val bitrate = mediaLoadData.trackFormat?.bitrate
        val trackType = mediaLoadData.trackTypeAsString

        Log2.verbose(
            TAG,
            "[onLoadStarted] id: %s, trackType: %s, bitrate: %s, bytesLoaded: %s, loadDurationMs: %s",
            loadEventInfo.uri?.hashCode(),
            trackType,
            bitrate,
            loadEventInfo.bytesLoaded,
            loadEventInfo.loadDurationMs
        )

        val format1 = MediaFormat(mediaLoadData.trackType, mediaLoadData.trackFormat?.bitrate)

        playerListener.onMediaSourceLoadStarted(
            MediaLoadStarted(
                PlayerContentType.Live,
                playerData.mediaItem?.guid,
                loadEventInfo.uri?.toString(),
                format1
            )
        )
    }

    /**
     * Reached as a LinearPlayerListener once a load error has passed the filter chain.
     */
    override fun onMediaSourceLoadError(error: MediaLoadError) {
        Log2.info(TAG, "[onMediaSourceLoadError] #xy; error: %s", error)
        stop()
    }

    /**
     * Collects the owner strings of ID3 PRIV frames; the event is sent even when the list is
     * empty.
     */
    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
        val id3Tags = mutableListOf<String>()
        findId3Tags(metadata, id3Tags)
        Log2.debug(
            TAG,
            "[onMetadata] id3Tags: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            id3Tags,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        playerListener.onPlayerMetadata(PlayerMetadata(id3Tags))
    }

    /**
     * Stores the new media item first, so every later read in this call and in other methods sees
     * the new program. Missing program fields are replaced with empty or zero defaults by
     * extractMediaData.
     */
    override fun onNewProgramAuthorized(mediaItem: CPMediaItem?) {
        Log2.debug(TAG, "[onNewProgramAuthorized] #newProgram; mediaItem: %s", mediaItem)

        playerData.mediaItem = mediaItem

        val mediaData = extractMediaData(mediaItem) { playerMediaError ->
            Log2.info(TAG, "[onNewProgramAuthorized] #xy; failed: %s", playerMediaError)
            playerListener.onPlayerMediaError(playerMediaError)
        } ?: return

        if (mediaItem != null) {
            nielsenManager.setMediaItem(mediaItem)
            comscoreAnalytics.updateMetadata(mediaItem)

            // The program start in epoch milliseconds; 0 when the item carries no PrineNixDataLive
            // or that data has no start time.
            val prineNix = mediaItem.prineNix as? PrineNixDataLive
            val programStartTime = (prineNix?.startTime)?.time ?: 0L
            val mediaMetadata = buildAepMediaMetadata(
                eventId = playerData.eventId,
                item = mediaItem,
                heartbeat = playerData.globalConfig?.heartbeat,
                videoPlayerName = analyticsPlayerName
            )
            val customMetadata = buildAepCustomMetadata(
                context = context,
                item = mediaItem,
                heartbeat = playerData.globalConfig?.heartbeat,
                mvpd = playerData.mvpdId,
                playerName = "CPEventPlayer"
            )
            aepLiveAdTracking.update(
                startTimeInMs = programStartTime,
                mediaMetadata = mediaMetadata,
                customMetadata = customMetadata
            )
        }

        // actualStreamType comes from the last access response, so it is null before play's
        // response arrives and also on the LaunchDarkly stream paths.
        playerListener.onNextProgramAuthorized(
            Media.Linear(
                mediaId = mediaData.externalAdId,
                tmsId = mediaData.tmsId,
                nextTmsId = mediaData.nextTmsId,
                startTime = mediaData.startTime,
                endTime = mediaData.endTime,
                actualStreamType = playerData.accessResponse?.actualStreamType
            )
        )
    }

    override fun onNonLinearPauseAdConsume() {
        // nothing
    }

    override fun onNonLinearPauseAdDismiss() {
        // nothing
    }

    /**
     * Only logs; discontinuities do not change any state here.
     */
    override fun onPositionDiscontinuity(eventTime: EventTime, @Player.DiscontinuityReason reason: Int) {
        Log2.debug(
            TAG,
            "[onPositionDiscontinuity] reason: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            playerDiscontinuityReasonToString(reason),
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )
    }

    /**
     * Computes live timing at the first rendered frame. Example: window start 1,000,000 ms plus
     * position 20,000 ms gives playhead 1,020,000; with serverNow at 1,050,000 the live offset is
     * 30,000 ms behind now.
     */
    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
        val player = exoPlayer("onRenderedFirstFrame") ?: return

        val currentManifest = player.currentManifest as? HlsManifest
        val manifest = currentManifest?.mapToManifest()
        val manifestStartMs = manifest?.mediaPlaylist?.startTimeMs ?: 0L
        val windowIndex = player.currentWindowIndex
        // TIME_UNSET from the window lookup falls back to the HLS media playlist start, and to 0
        // when the manifest is not HLS.
        val currentWindowStartTimeMs = player.currentWindowStartTimeMs.run {
            if (this == C.TIME_UNSET) manifestStartMs else this
        }
        val currentPosition = player.currentPosition

        // The device clock is only logged next to timeProvider's time; every computation uses
        // serverNow.
        val clientNow = System.currentTimeMillis()
        val serverNow = timeProvider.now()
        val currentPlayheadTimeMs = currentWindowStartTimeMs + currentPosition
        val currentLiveOffset = serverNow - currentPlayheadTimeMs

        Log2.debug(
            TAG,
            "[onRenderedFirstFrame] eventTime: EventTime(windowIndex=%s, currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s), manifest: %s",
            eventTime.windowIndex,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs,
            manifest
        )
        Log2.verbose(TAG, "[onRenderedFirstFrame] clientNow: %s, serverNow: %s", clientNow, serverNow)
        Log2.verbose(
            TAG,
            "[onRenderedFirstFrame] manifestStartMs: %s, currentWindowIndex: %s, currentWindowStartTimeMs: %s, currentPosition: %s, currentPlayheadTimeMs: %s, currentLiveOffset: %s",
            manifestStartMs,
            windowIndex,
            currentWindowStartTimeMs,
            currentPosition,
            currentPlayheadTimeMs,
            currentLiveOffset
        )

        playerListener.onPlayerRenderedFirstFrame(
            TimeInfo(
                currentUnixTimeInMs = serverNow,
                currentLiveOffsetInMs = currentLiveOffset,
                currentWindowStartTimeInMs = currentWindowStartTimeMs,
                currentPlayheadTimeInMs = currentPlayheadTimeMs,
                currentPlayheadPositionInMs = currentPosition
            )
        )
    }

    /**
     * A size that compares greater than the last one emits expand, a smaller one emits collapse,
     * and otherwise nothing is sent. The new size becomes the baseline in every case, so the next
     * change is measured from here.
     */
    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
        Log2.debug(
            TAG,
            "[onSurfaceSizeChanged] width: %s, height: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            width,
            height,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val surfaceSize = Size(width, height)

        if (surfaceSize > playerRect) {
            playerListener.onPlayerExpand()
        } else if (surfaceSize < playerRect) {
            playerListener.onPlayerCollapse()
        }

        playerRect = surfaceSize
    }

    /**
     * Only an HLS manifest that maps to a live manifest is forwarded; any other manifest, or none,
     * is just logged.
     */
    override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
        val player = exoPlayer("onTimelineChanged") ?: return
        val currentManifest = player.currentManifest as? HlsManifest
        val liveManifest = currentManifest?.mapToManifest()

        Log2.verbose(TAG, "[onTimelineChanged] reason: %s, liveManifest: %s", playerTimelineChangeReasonToString(reason), liveManifest)
        Log2.debug(TAG, "[onTimelineChanged] ------------------------------ new manifest change ")

        if (liveManifest != null) {
            playerListener.onPlayerTimelineChanged(liveManifest)
        }
    }

    /**
     * For a new set of track groups, rebuilds the track helper, selects the first CC track,
     * prefers English audio, and reports the audio and CC languages together with the ID3 owners
     * found in the track formats.
     */
    override fun onTracksChanged(
        eventTime: EventTime,
        tracks: Tracks
    ) {
        // ExoPlayer 2.19 reports the tracks as groups: the same groups as a track group array
        val trackGroups = TrackGroupArray(*tracks.groups.map { it.mediaTrackGroup }.toTypedArray())
        Log2.debug(
            TAG,
            "[onTracksChanged] #track; eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        // A missing context (a released player) is reported to all listeners directly, skipping
        // the filter chain, and the tracks are not read.
        if (context == null) {
            playerListeners.onPlayerError(
                PlayerError(
                    mParticleId = CloudpathShared.mParticleId ?: "",
                    contentType = PlayerContentType.Live,
                    guid = playerData.channelId,
                    errorType = "Context is null",
                    cause = Throwable("Context is null")
                )
            )
            return
        }

        // No track selector means init never built one or releaseCPC cleared it.
        val trackSelector = trackSelector ?: run {
            Log2.trace(TAG, "[onTracksChanged] #track; rejected (trackSelector is null)")
            return
        }

        val lastTrackGroups = playerData.lastTrackGroups
        // Comparison skips a repeat callback for the same track groups, so track overrides and the
        // tracks-changed event are not applied twice.
        if (trackGroups == lastTrackGroups) {
            Log2.trace(TAG, "[onTracksChanged] #track; rejected (same trackGroups)")
            return
        }

        // Null until the selector has mapped tracks to renderers; lastTrackGroups stays unchanged,
        // so a later callback with the same groups is processed again.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: run {
            Log2.trace(TAG, "[onTracksChanged] #track; rejected (mappedTrackInfo is null)")
            return
        }

        val resources = checkNotNull(this.context?.resources) {
            "context  is null"
        }

        val galteLix = PlayerGalteLix(
            trackSelector = trackSelector,
            resources = resources
        )

        this.playerGalteLix = galteLix

        val ccTracks = galteLix.ccTracks

        if (ccTracks.isEmpty()) {
            Log2.trace(TAG, "[onTracksChanged] #track; warning (ccTracks is empty)")
        }

        // Selects the first CC track, always at index 0 of its group, and stores its renderer
        // index for setClosedCaptionsEnabled. Example: rendererIndex 2 and groupIndex 1 give
        // SelectionOverride(1, 0) on renderer 2, and subtitleTrack becomes 2.
        if (ccTracks.isNotEmpty()) {
            val ccTrack = ccTracks.first()
            playerData.subtitleTrack = ccTrack.rendererIndex
            val trackGroupIndex = ccTrack.groupIndex
            val trackIndex = 0
            val selectionOverride = DefaultTrackSelector.SelectionOverride(trackGroupIndex, trackIndex)

            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setSelectionOverride(
                        ccTrack.rendererIndex,
                        mappedTrackInfo.getTrackGroups(ccTrack.rendererIndex),
                        selectionOverride
                    )
            )
        }

        // English audio is preferred on every accepted change. lastTrackGroups is stored only
        // here, so the early returns above leave the next callback free to retry.
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage("en"))
        playerData.lastTrackGroups = trackGroups

        val audioTracks = galteLix.audioTracks
        Log2.verbose(TAG, "[onTracksChanged] #track; audioTracks: %s, ccTracks: %s", audioTracks, ccTracks)

        // Takes the first track whose language is not blank and not "und", or else the channel
        // default. Example: languages ["und", "es"] give Locale("es"), whose displayLanguage
        // depends on the device locale, such as "Spanish" on an English device.
        val audioLocale = audioTracks.firstNotNullOfOrNull { if (it.trackLanguage.isBlank() || it.trackLanguage == "und") null else it.trackLanguage }
            ?.let { Locale(it) } ?: defaultLocale()

        val ccLocale = ccTracks.firstNotNullOfOrNull { if (it.trackLanguage.isBlank() || it.trackLanguage == "und") null else it.trackLanguage }
            ?.let { Locale(it) } ?: defaultLocale()

        // Scans the formats of every track group, so the same owner can appear more than once.
        val id3Tags = mutableListOf<String>()
        findId3Tags(trackGroups, id3Tags)

        playerListener.onPlayerTracksChanged(
            PlayerTracksChanged(
                audioLanguage = TrackLanguage(audioLocale.language, audioLocale.displayLanguage),
                ccLanguage = TrackLanguage(ccLocale.language, ccLocale.displayLanguage),
                id3Tags = id3Tags
            )
        )
    }

    /**
     * Every volume change is forwarded, including the ones made by mute, unMute and setVolume.
     */
    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
        Log2.debug(
            TAG,
            "[onVolumeChanged] volume: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            volume,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )
        playerListener.onPlayerVolumeChange(volume)
    }

    /**
     * A user pause, which counts as not from the background.
     */
    override fun pause() {
        Log2.debug(TAG, "[pause] #comscore; no args")
        pause(false)
    }

    /**
     * Ignored when playWhenReady is already false, so a repeated pause sends no second event and
     * keeps the first pause time. The threshold is half the buffered duration: 30,000 ms buffered
     * gives a threshold of 15,000 ms.
     */
    override fun pause(fromBackground: Boolean) {
        val player = exoPlayer("pause") ?: return
        if (!player.playWhenReady) {
            Log2.trace(TAG, "[pause] #comscore; rejected (playWhenReady is false); isBackground: %s", fromBackground)
            return
        }

        val now = timeProvider.now()
        val totalBufferedDuration = player.totalBufferedDuration
        Log2.debug(TAG, "[pause] #comscore; isBackground: %s, totalBufferedDuration: %s, now: %s", fromBackground, totalBufferedDuration, now)

        player.playWhenReady = false
        playerData.isAppBackground = fromBackground

        playerListener.onPlayerPause(fromBackground)
        paused.markAsPaused(now, totalBufferedDuration / 2)
    }

    /**
     * Starts live playback for the current media item. Two LaunchDarkly overrides can supply a
     * stream URL directly and skip the access request, passing empty tracking and stream type
     * values. Otherwise access is requested asynchronously and the response decides between an
     * access failure and playMedia.
     */
    @SuppressLint("MissingPermission")
    override fun play() {
        if (releasedFlag.get()) {
            Log2.trace(TAG, "[play] rejected (already released): %s", this)
            return
        }

        // Re-measures the frame before playback; measured sizes are 0 until the view has been
        // through a layout pass.
        playerRect = Size(rootView?.measuredWidth ?: 0, rootView?.measuredHeight ?: 0)

        Log2.debug(TAG, "[play] playerRect: %s", playerRect)

        val player = exoPlayer("play") ?: return
        // Program data missing from the media item is reported and replaced with defaults, so
        // playback continues with an empty ad id or zero times.
        val mediaData = extractMediaData(playerData.mediaItem) { mediaError ->
            Log2.info(TAG, "[play] #xy; failed: %s", mediaError)
            playerListener.onPlayerMediaError(mediaError)
        } ?: return

        val bionicPayload: BionicPayload = buildBionicPayload()
        // This override is checked first and wins over the national failover below; a null URL
        // falls through to the next check.
        if (LaunchDarklyManager.isLiveGmoServicesBypassEnabled(playerData.channelId)) {
            val bypassedLiveGmoUrl = LaunchDarklyManager.liveGmoServicesBypassStreamUrl()
            Log2.debug(TAG, "[play] #nationalStreamFailover; bypassLiveGmo Enabled. Stream URL %s", bypassedLiveGmoUrl)
            if (bypassedLiveGmoUrl != null) {
                playMedia(player, mediaData, bypassedLiveGmoUrl, "", "")
                return
            }
        }
        // Applies only when both the channel's flag and the payload's failOverStreamOnRetry are
        // set; a null URL falls through to the access request.
        if (LaunchDarklyManager.isNationalStreamFailoverEnabled(playerData.channelId) &&
            playerData.failOverStreamOnRetry
        ) {
            val nationalUpslateStream = LaunchDarklyManager.nationalStreamFailoverStreamUrl()
            Log2.debug(TAG, "[play] #nationalStreamFailover; bypassLiveGmo Enabled. Stream URL %s", nationalUpslateStream)
            if (nationalUpslateStream != null) {
                playMedia(player, mediaData, nationalUpslateStream, "", "")
                return
            }
        }

        // Runs on an IO thread and delivers on the main thread. It is stored under
        // DISPOSABLE_GROUP_ID, so stop disposes a pending request and its response never reaches
        // playMedia.
        disposables.add(
            DISPOSABLE_GROUP_ID,
            SessionEvent(okHttpClient, playerData.secret, playerData.key, playerData.module?.specificConfig?.accessUrl)
                .environment(playerData.environment)
                .request(
                    channelId = playerData.channelId,
                    payload = bionicPayload
                )
                .doOnSuccess { accessResponse -> Log2.verbose(TAG, "[play] #xy; accessResponse: %s", accessResponse) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .doFinally { ExecutionTracker.end("[ExecutionTracker] PlayerController BionicPlayer AccessRequest") }
                .subscribe({ response ->
                    playerData.accessResponse = response
                    // A null result means the response carries no restriction, no error code and
                    // has a stream URL; see mapToAccessFailed for the order of those checks.
                    val accessFailed = response.mapToAccessFailed(mediaData.externalAdId)
                    if (accessFailed != null) {
                        Log2.info(TAG, "[play] #xy; access failed: %s", accessFailed)
                        Log2.report(AccessServiceFailedException(accessFailed))
                        playerListener.onPlayerAccessFailed(accessFailed)
                    } else {
                        // A null stream or tracking URL throws IllegalStateException here, inside
                        // the success callback.
                        val streamUrl = checkNotNull(response.getStream(playerData.failOverStreamOnRetry).url) {
                            "streamUrl must not be null"
                        }
                        val trackingUrl = checkNotNull(response.trackingUrl) { "trackingUrl must not be null" }
                        val actualStreamType = response.actualStreamType
                        // The ad id from the response's asset info fills in a media item that has
                        // none, so later reads of the item see it.
                        if (playerData.mediaItem?.externalAdvertiseId.isNullOrEmpty()) {
                            playerData.mediaItem?.setExternalAdvertiseId(response.assetInfo?.externalAdId ?: "")
                        }
                        playMedia(player, mediaData, streamUrl, trackingUrl, actualStreamType)
                    }
                }, { e ->
                    val accessFailed = mapToAccessServiceError(e, mediaData.externalAdId)
                    Log2.info(TAG, "[play] #xy; map access request error: %s", accessFailed)
                    Log2.report(AccessServiceRequestException(accessFailed))
                    playerListener.onPlayerAccessFailed(accessFailed)
                })
        )
    }

    /**
     * Starts ads, open measurement, comscore, Nielsen and AEP tracking for the stream in that
     * order, sends onPlayerPlay and only then starts ExoPlayer. The release check is repeated
     * because the access response can arrive after releaseCPC.
     */
    private fun playMedia(player: BionicExoPlayer, mediaData: ExtractedMediaData, streamUrl: String, trackingUrl: String, actualStreamType: String?) {
        Log2.debug(TAG, "[playMedia] mediaData: %s, streamUrl: %s, trackingUrl: %s, actualStreamType: %s", mediaData, streamUrl, trackingUrl, actualStreamType)
        if (releasedFlag.get()) {
            Log2.trace(TAG, "[playMedia] response rejected (already released): %s", player)
            return
        }

        Log2.warn(TAG, "[playMedia] #xy; volume: %s, manifestUri: %s", player.volume, streamUrl)

        // Example: a URL ending in "?aws.sessionId=abc" gives "abc"; a URL without that query
        // parameter gives "".
        val awsSessionId = Uri.parse(streamUrl).getQueryParameter("aws.sessionId") ?: ""

        adsManager.initialize(
            awsSessionId = awsSessionId,
            streamUrl = streamUrl,
            trackingUrl = trackingUrl
        )

        // The global config's partner name is used when present; otherwise this fixed name is
        // used.
        val openMeasurementPartnerName = playerData.globalConfig?.openMeasurement?.partnerName ?: "Veldato"
        omManager.initialize(openMeasurementPartnerName, streamUrl)
        comscoreAnalytics.initialize(playerData.globalConfig?.comscore, playerData.mediaItem)
        nielsenManager.setMediaItem(playerData.mediaItem)

        val mediaMetadata = buildAepMediaMetadata(
            eventId = playerData.eventId,
            item = playerData.mediaItem,
            heartbeat = playerData.globalConfig?.heartbeat,
            videoPlayerName = analyticsPlayerName
        )

        val customMetadata = buildAepCustomMetadata(
            context = context,
            item = playerData.mediaItem,
            heartbeat = playerData.globalConfig?.heartbeat,
            mvpd = playerData.mvpdId,
            playerName = "CPEventPlayer"
        )

        aepLiveAdTracking.initialize(mediaData.startTime, mediaMetadata, customMetadata)

        playerListener.onPlayerPlay(
            masterManifestUri = streamUrl,
            media = Media.Linear(
                mediaId = mediaData.externalAdId,
                tmsId = mediaData.tmsId,
                nextTmsId = mediaData.nextTmsId,
                startTime = mediaData.startTime,
                endTime = mediaData.endTime,
                actualStreamType = actualStreamType
            )
        )

        // ExoPlayer starts only after every tracker has been initialized and notified, so none of
        // them misses the first events.
        player.play(streamUrl)

        logPlayerData(playerLogging, context, awsSessionId, playerData.mediaItem?.ip)
    }

    override fun preInit(context: Context?, payload: PlaybackPayload?): CPCPlayer? {
        return null
    }

    /**
     * Sets the flag first, so calls that arrive during release are rejected, then drops every
     * subscription, view reference, context and module. onPlayerRelease is sent only after the
     * ExoPlayer itself has been released.
     */
    override fun releaseCPC() {
        if (releasedFlag.get()) {
            Log2.trace(TAG, "[releaseCPC] rejected (already released): %s", this)
            return
        }

        Log2.debug(TAG, "[releaseCPC] this: %s, playheadTracker: %s", this, playheadTracker)

        releasedFlag.set(true)

        disposables.clear()

        context = null
        rootView = null
        playerView = null
        playerData.module = null

        // Without a player, for example after stop, the method returns here with the flag already
        // set.
        val player = exoPlayer("releaseCPC") ?: return
        val tracker = playheadTracker
        player.release()
        playerListener.onPlayerRelease()

        tracker?.removeListener(this)

        if (tracker != null) {
            player.removeListener(tracker)
            tracker.removeListener(this)
        }

        trackSelector = null
        playheadTracker = null
        exoPlayer = null

        Log2.verbose(TAG, "[releaseCPC] completed; this: %s", this)
    }

    /**
     * Ignored while playWhenReady is already true. After a pause longer than its threshold, the
     * player seeks to its default position, which for a live window is the live edge, instead of
     * resuming from the old position.
     */
    override fun resume(fromBackground: Boolean) {
        val player = exoPlayer("resume") ?: return

        if (player.playWhenReady) {
            Log2.trace(TAG, "[resume] #comscore; rejected (playWhenReady is true); fromBackground: %s", fromBackground)
            return
        }

        val now = timeProvider.now()
        val exceedThreshold = paused.isElapsedPauseTimeExceedThreshold(now)

        Log2.debug(TAG, "[resume] #comscore; fromBackground: %s, isElapsedPauseTimeExceedThreshold: %s, now: %s", fromBackground, exceedThreshold, now)

        if (exceedThreshold) {
            player.seekToDefaultPosition()
        }

        // Resuming clears the background flag whatever fromBackground says.
        playerData.isAppBackground = false
        player.playWhenReady = true

        playerListener.onPlayerResume(fromBackground)
    }

    /**
     * Does not move the player; only onPlayerSeek is sent to the listeners.
     */
    override fun seek(timeInMs: Float) {
        Log2.debug(TAG, "[seek] time: %s", timeInMs)

        playerListener.onPlayerSeek(timeInMs)
    }

    override fun seekToLive() {
        // nothing
    }

    /**
     * A null channel gives an empty channelId. init later overwrites channelId with the payload's
     * channel, and defaultLocale and the LaunchDarkly checks in play read that id.
     */
    override fun setChannel(channel: Channel?) {
        Log2.debug(TAG, "[setChannel] channel: %s", channel)

        playerData.channel = channel
        playerData.channelId = channel?.id.orEmpty()
    }

    override fun setClosedCaptionFormat(closeCaptionsFormat: ClosedCaptionsFormat?) {
        Log2.debug(TAG, "[setClosedCaptionFormat] #track; format: %s", closeCaptionsFormat)
    }

    /**
     * Events are sent only when the helper actually changed the renderer state.
     */
    override fun setClosedCaptioningEnabled(ccEnabled: Boolean) {
        Log2.debug(TAG, "[setClosedCaptioningEnabled] #track; ccEnabled: %s", ccEnabled)

        if (!setClosedCaptionsEnabled(ccEnabled)) {
            // Only track closed captions state if operation succeeded.
            return
        }

        if (ccEnabled) {
            playerListener.onPlayerClosedCaptionsEnabled()
        } else {
            playerListener.onPlayerClosedCaptionsDisabled()
        }
    }

    /**
     * Accepts any value; buildBionicPayload uses it only when it is a String zip or an android
     * Location.
     */
    override fun setGeoZip(location: Any?) {
        Log2.debug(TAG, "[setGeoZip] location: %s", location)

        playerData.location = location
    }

    override fun setJwtToken(tokens: String?) {
        // The token is a credential, so only its presence is logged
        Log2.debug(TAG, "[setJwtToken] token: %s", if (tokens.isNullOrEmpty()) tokens else "<redacted>")

        // A null token is stored as an empty string.
        playerData.jwtToken = tokens.orEmpty()
    }

    override fun setMediaItem(item: CPMediaItem?) {
        Log2.debug(TAG, "[setMediaItem] #newProgram; mediaItem: %s", item)

        playerData.mediaItem = item
    }

    override fun setMuted(mute: Boolean) {
        Log2.debug(TAG, "[setMuted] mute: %s", mute)
    }

    override fun setMvpdAdvertisingKey(key: String?) {
        Log2.debug(TAG, "[setMvpdAdvertisingKey] mvpdAdvertisingKey: %s", key)

        playerData.mvpdAdvertisingKey = key
    }

    override fun setMvpdId(mvpd: String?) {
        Log2.debug(TAG, "[setMvpdId] mvpd: %s", mvpd)

        playerData.mvpdId = mvpd
    }

    override fun setRestricted(flag: Boolean) {
        Log2.debug(TAG, "[setRestricted] flag: %s", flag)
    }

    override fun setServiceZip(serviceZip: String?) {
        Log2.debug(TAG, "[setServiceZip] serviceZip: %s", serviceZip)

        playerData.serviceZip = serviceZip
    }

    override fun setStreamAccessName(streamAccessName: String) {
        Log2.debug(TAG, "[streamAccessName] streamAccessName: %s", streamAccessName)

        playerData.streamAccessName = streamAccessName
    }

    /**
     * The int is used as the float volume directly: 1 gives full volume and 0 gives silence.
     */
    override fun setVolume(volume: Int) {
        Log2.debug(TAG, "[setVolume] volume: %s", volume)

        val player = exoPlayer("setVolume") ?: return

        player.volume = volume.toFloat()
    }

    /**
     * Returns false, changing nothing, when there is no selector or onTracksChanged has not stored
     * a CC renderer, which a negative index marks. Otherwise it enables or disables the whole
     * renderer and leaves the track override in place. Example: ccEnabled false with ccTrack 2
     * calls setRendererDisabled(2, true).
     */
    private fun setClosedCaptionsEnabled(ccEnabled: Boolean): Boolean {
        val trackSelector = trackSelector

        if (trackSelector == null) {
            Log2.trace(TAG, "[setClosedCaptionsEnabled] #track; rejected (trackSelector is null); ccEnabled: %s", ccEnabled)
            return false
        }

        val ccTrack = playerData.subtitleTrack

        Log2.debug(TAG, "[setClosedCaptionsEnabled] #track; ccTrack: %s, ccEnabled: %s", ccTrack, ccEnabled)

        if (ccTrack < 0) {
            Log2.trace(TAG, "[setClosedCaptionsEnabled] #track; rejected (ccTrack is not initialized): %s", ccTrack)
            return false
        }

        playerData.isClosedCaptioningEnabled = ccEnabled

        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(ccTrack, !ccEnabled))

        return true
    }

    /**
     * With no context the previous selector is kept; otherwise a new selector caps the bitrate
     * from the current connection type.
     */
    private fun setTrackSelector() {
        // Limit the max bitrate based on the connection type
        context?.let {
            trackSelector = DefaultTrackSelector(
                it,
                ConfigurableTrackSelection.Factory(
                    maxBitrate = getMaxBitrateForConnectionType(it)
                )
            )
        }
    }

    /**
     * Disposes a pending access request first, then stops and releases the player and clears the
     * field, so a later play returns early until init builds a new player. An already idle player
     * is left alone and no stop event is sent.
     */
    override fun stop() {
        if (releasedFlag.get()) {
            Log2.trace(TAG, "[stop] rejected (already released): %s", this)
            return
        }

        Log2.debug(TAG, "[stop] this: %s", this)

        disposables.dispose(DISPOSABLE_GROUP_ID)

        val player = exoPlayer("stop") ?: return
        val playbackState = player.playbackState
        val playWhenReady = player.playWhenReady
        Log2.verbose(TAG, "[stop] this: %s, playbackState: %s, playWhenReady: %s", this, playerStateToString(playbackState), playWhenReady)

        if (playbackState == Player.STATE_IDLE) {
            Log2.trace(TAG, "[stop] rejected (already stopped)")
            return
        }

        playerData.isBuffering = false

        player.stop()
        player.release()
        exoPlayer = null

        playerListener.onPlayerStop()
    }

    override fun trackScrubberState() {
        // nothing
    }

    /**
     * Restores the volume saved by mute and sends onPlayerUnmute even when the player was not
     * muted.
     */
    override fun unMute() {
        Log2.debug(TAG, "[unMute] no args")

        val player = exoPlayer("unMute") ?: return

        player.volume = playerData.lastVolume

        playerListener.onPlayerUnmute()
    }

    override fun updateBranelioFrame(width: Int, height: Int) {
        Log2.debug(TAG, "[updateBranelioFrame] width: %s, height: %s", width, height)
    }

    /**
     * Reached as a LinearPlayerListener once an error has passed the filter chain, including the
     * errors forwarded by the ExoPlayer error callback below.
     */
    override fun onPlayerError(error: PlayerError) {
        Log2.info(TAG, "[onPlayerError] #xy; error: %s", error)
        stop()
    }

    /**
     * Reports the ExoPlayer error. Behind-live-window and splice-in errors call stop and then
     * play; source errors stop and release through stopForError; every error except the restart
     * cases is forwarded to the listeners.
     */
    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        Log2.info(
            TAG,
            "[onExoPlayerError] #xy; error: %s, eventTime: EventTIme(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            error,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        val playerError = PlayerError(
            mParticleId = CloudpathShared.mParticleId ?: "",
            contentType = PlayerContentType.Live,
            guid = playerData.mediaItem?.guid,
            errorType = error.typeAsString,
            cause = error
        )

        Log2.info(TAG, "[onExoPlayerError] #xy; playerError: %s", playerError)
        Log2.report(PlayerErrorException(playerError))

        val player = exoPlayer("onPlayerError")

        val isBehindLiveWindow = player?.isBehindLiveWindow(error) ?: false
        val shouldSpliceInError = player?.isShouldSpliceInError(error) ?: false

        if (isBehindLiveWindow || shouldSpliceInError) {
            Log2.verbose(TAG, "[onExoPlayerError] #xy; restart triggered")
            stop()
            play()
        } else {
            // TYPE_SOURCE errors need stopForError because, after an error, ExoPlayer is in
            // STATE_IDLE, which stop would treat as already stopped.
            if ((error as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) {
                stopForError()
            }
            playerListener.onPlayerError(playerError)
        }
    }

    /**
     * Turns playback states into buffering edges only. Example: BUFFERING then READY sends true
     * and then false, while repeated BUFFERING callbacks send true once.
     */
    override fun onPlayerStateChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {
        Log2.debug(
            TAG,
            "[onPlayerStateChanged] playWhenReady: %s, playbackState: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            playWhenReady,
            playerStateToString(playbackState),
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )

        exoPlayer("onPlayerStateChanged") ?: return

        if (playerData.isBuffering && playbackState != Player.STATE_BUFFERING) {
            playerData.isBuffering = false
            playerListener.onPlayerBufferingChanged(false)
        }

        if (playbackState == Player.STATE_BUFFERING && !playerData.isBuffering) {
            playerData.isBuffering = true
            playerListener.onPlayerBufferingChanged(true)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log2.debug(TAG, "[onIsPlayingChanged] isPlaying: %s", isPlaying)

        playerListener.onPlayerPlayingChanged(isPlaying)
    }

    /**
     * The adjusted program playhead is stored for getCurrentTime, and all four values are
     * forwarded.
     */
    override fun onPlayheadTick(programPlayheadMs: Long, adjustedProgramPlayheadMs: Long, windowPlayheadMs: Long, adjustedWindowPlayheadMs: Long) {
        elapsedPlayheadTimeInMs.set(adjustedProgramPlayheadMs)
        playerListener.onPlayerPlayheadTick(programPlayheadMs, adjustedProgramPlayheadMs, windowPlayheadMs, adjustedWindowPlayheadMs)
    }

    /**
     * Needs the player from init; without it, returns this without inflating anything. With
     * attachToRoot true, inflate returns the frame itself, so rootView is the caller's frame and
     * the player and stats views are looked up inside it.
     */
    override fun createPlayer(
        context: Context,
        frame: ViewGroup,
        isPrefetching: Boolean
    ): CPCPlayer {
        val player = exoPlayer("createPlayer") ?: return this

        Log2.debug(TAG, "[createPlayer] isPrefetching: %s, frame: %s", isPrefetching, frame)

        val view = LayoutInflater.from(context).inflate(
            R.layout.native_player,
            frame,
            true
        )

        rootView = view as ViewGroup

        playerView = rootView?.findViewById<PlayerView>(R.id.player_view)?.apply {
            useController = false // Linear -- do not show controls
            requestFocus()
            bringToFront()
            visibility = View.VISIBLE
            setPlayer(player)
        }

        // The stats overlay is brought to the front after the player view, so it stays visible
        // over the video.
        val overlayView = rootView?.findViewById<PlayerStatsView>(R.id.player_stats_view)

        // Move overlay to front
        overlayView?.apply {
            bringToFront()
            setPlayerName("BionicPlayer")
        }
        // Reads 0 by 0 when the frame has not been measured yet; play measures the frame again
        // before playback.
        playerRect = Size(rootView?.measuredWidth ?: 0, rootView?.measuredHeight ?: 0)

        Log2.debug(TAG, "[createPlayer] playerRect: %s", playerRect)

        playerListener.onPlayerViewCreated()

        return this
    }

    /**
     * Only logs; layout size changes are handled by onSurfaceSizeChanged.
     */
    override fun onVideoSizeChanged(
        eventTime: EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        Log2.debug(
            TAG,
            "[onVideoSizeChanged] width: %s, height: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            width,
            height,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )
    }

    /**
     * Only logs; playback speed is never changed here.
     */
    override fun onPlaybackParametersChanged(
        eventTime: EventTime,
        playbackParameters: PlaybackParameters
    ) {
        Log2.debug(
            TAG,
            "[onPlaybackParametersChanged] playbackParameters: %s, eventTime: EventTime(currentPlaybackPositionMs=%s, eventPlaybackPositionMs=%s)",
            playbackParameters,
            eventTime.currentPlaybackPositionMs,
            eventTime.eventPlaybackPositionMs
        )
    }

    /**
     * Posts the work to uiScheduler so the ExoPlayer is read on the main thread, whichever thread
     * the boundary tracker calls from. The boundary reason selects the NextProgramStart type, and
     * the timing is computed as in onRenderedFirstFrame.
     */
    override fun onNextProgramStart(
        reason: ProgramBoundaryTracker.Reason,
        nextTmsId: String
    ) {
        uiScheduler.scheduleAction {
            val player = exoPlayer("onNextProgramStart") ?: return@scheduleAction
            val serverNow = timeProvider.now()
            // As in onRenderedFirstFrame, a TIME_UNSET window start falls back to the media
            // playlist start from the HLS manifest, and 0 if there is none.
            val windowStartTimeMs = player.currentWindowStartTimeMs.run {
                if (this == C.TIME_UNSET) {
                    (player.currentManifest as? HlsManifest)?.mapToManifest()?.mediaPlaylist?.startTimeMs ?: 0L
                } else {
                    this
                }
            }
            val currentPosition = player.currentPosition
            val playheadTimeMs = windowStartTimeMs + currentPosition
            // TimeInfo takes its arguments in order: server now, live offset (now minus playhead),
            // window start, playhead time and position.
            playerListener.onNextProgramStart(
                when (reason) {
                    ProgramBoundaryTracker.Reason.SCHEDULE -> NextProgramStart.BySchedule(nextTmsId)
                    ProgramBoundaryTracker.Reason.MANIFEST -> NextProgramStart.ByManifest(nextTmsId)
                },
                TimeInfo(serverNow, serverNow - playheadTimeMs, windowStartTimeMs, playheadTimeMs, currentPosition)
            )
        }
    }

    override fun openTrackSelectionDialog() {
        Log2.debug(TAG, "[openTrackSelectionDialog] #track; no args")
    }

    /*
     * Error handling
     */
    private fun stopForError() {
        // Same teardown as stop but without the idle check, so a player that an error has already
        // moved to STATE_IDLE is still released and onPlayerStop is still sent.
        if (releasedFlag.get()) {
            Log2.trace(TAG, "[stop] rejected (already released): %s", this)
            return
        }

        Log2.debug(TAG, "[stop] this: %s", this)

        disposables.dispose(DISPOSABLE_GROUP_ID)

        val player = exoPlayer("stop") ?: return
        val playbackState = player.playbackState
        val playWhenReady = player.playWhenReady
        Log2.verbose(TAG, "[stop] this: %s, playbackState: %s, playWhenReady: %s", this, playerStateToString(playbackState), playWhenReady)

        playerData.isBuffering = false

        player.stop()
        player.release()
        exoPlayer = null
        playerListener.onPlayerStop()
    }
}

private const val TAG = "Bionic-Player"
/**
 * The group that holds the access request subscription in disposables.
 */
private const val DISPOSABLE_GROUP_ID = 1
/**
 * The playhead tracker's tick interval, matching the 500 ms used by the other trackers.
 */
private const val PLAYHEAD_TICK_INTERVAL_MS = 500L


/**
 * Every request carries the URL-encoded shared user agent, and BASIC logging writes the request
 * and response lines to the verbose log under the given tag.
 */
internal fun buildHttpClient(tag: String) =
    OkHttpClient
        .Builder()
        .addInterceptor(UserAgentInterceptor(CloudpathShared.getUserAgent().urlEncode()))
        .addInterceptor(
            HttpLoggingInterceptor { message -> Log2.verbose(tag, message) }
                .setLevel(HttpLoggingInterceptor.Level.BASIC)
        )
        .build()

private const val ACCESS_REQUEST_TRACKING_TAG =
    "[ExecutionTracker] PlayerController BionicPlayer AccessRequest"

private const val KEY_AWS_SESSION_ID = "aws.sessionId"

private const val PLAYHEAD_TICK: Long = 500

private const val ID_PLAY = 1

private const val LANGUAGE_UNDETERMINED = "und"

/**
 * Channel name in the access response's localized channel info that allows getStream to switch to
 * the failover stream.
 */
private const val NATIONAL_STREAM_FAILOVER_CHANNEL = "nbc"

/**
 * Any error from the flag lookup is logged and becomes null, so getStream falls back to the access
 * response's stream.
 */
private fun getFailoverStreamUrl(): String? = try {
    val failoverStreamUrl = LaunchDarklyManager.nationalStreamFailoverStreamUrl()
    Log2.debug(TAG, "[getFailoverStreamUrl] #xy; nationalStreamFailoverStreamUrl: %s", failoverStreamUrl)
    failoverStreamUrl
} catch (t: Throwable) {
    Log2.info(TAG, "[getFailoverStreamUrl] #xy; failed: %s", t)
    null
}

/**
 * Picks the stream to play. Without failOverStreamOnRetry, or when the channel does not match or
 * no failover URL is set, the access response's own URL is used. Example: channel "nbc" with a
 * non-empty failover URL gives FailoverStream with that URL.
 */
internal fun AccessServiceResponse.getStream(failOverStreamOnRetry: Boolean): Stream {
    if (!failOverStreamOnRetry) {
        Log2.trace(TAG, "[getStream] #xy; rejected (failOverStreamOnRetry is False)")
        return AccessStream(streamUrl)
    }

    val channel: String? = localizedChannelInfo?.channel

    val failoverStreamUrl: String? = getFailoverStreamUrl()
    Log2.debug(TAG, "[getStream] #xy; channel: '%s', failoverStreamUrl: '%s'", channel, failoverStreamUrl)

    if (channel == NATIONAL_STREAM_FAILOVER_CHANNEL && !failoverStreamUrl.isNullOrEmpty())
        return FailoverStream(failoverStreamUrl)

    return AccessStream(streamUrl)
}

/**
 * Appends the owner of each PRIV frame to the caller's list and skips frames with no owner; the
 * list is not cleared first, so results from several calls accumulate.
 */
private fun findId3Tags(
    metadata: Metadata,
    list: MutableList<String>
) {
    for (index in 0 until metadata.length()) {
        val entry = metadata[index]

        if (entry is Id3Frame) {
            if (entry is PrivFrame) {
                entry.owner?.let {
                    list.add(it)
                }
            }
        }
    }
}

/**
 * Visits every format of every group and collects the owners found in their metadata into the same
 * list.
 */
private fun findId3Tags(array: TrackGroupArray, list: MutableList<String>) {
    for (i in 0 until array.length) {
        val group: TrackGroup = array.get(i) ?: continue
        for (j in 0 until (group.length)) {
            val format = group.getFormat(j)
            format?.metadata?.let {
                findId3Tags(it, list)
            }
        }
    }
}

/**
 * ExoPlaybackException values get their specific type name; every other Throwable gives "UNKNOWN".
 */
private val Throwable.typeAsString: String
    get() = when (this) {
        is ExoPlaybackException -> {
            this.typeAsString
        }
        else -> "UNKNOWN"
    }

/**
 * Maps ExoPlaybackException.type: 0 source, 1 renderer, 2 unexpected, 3 remote; any other value
 * gives "UNKNOWN".
 */
private val ExoPlaybackException.typeAsString: String
    get() = when (type) {
        0 -> "SOURCE"
        1 -> "RENDERER"
        2 -> "UNEXPECTED"
        3 -> "REMOTE"
        else -> "UNKNOWN"
    }

/**
 * Names the track type for logs; unlisted values such as 4 give "UNEXPECTED".
 */
internal val MediaLoadData.trackTypeAsString: String
    get() = when (trackType) {
        -2 -> "NONE"
        -1 -> "UNKNOWN"
        0 -> "DEFAULT"
        1 -> "AUDIO"
        2 -> "VIDEO"
        3 -> "TEXT"
        5 -> "METADATA"
        6 -> "CAMERA_MOTION"
        else -> "UNEXPECTED"
    }

/**
 * Names a discontinuity reason for logs; unlisted codes, including 0, log as unknown.
 */
internal fun playerDiscontinuityReasonToString(playerState: Int) =
    when (playerState) {
        1 -> "DISCONTINUITY_REASON_SEEK"
        2 -> "DISCONTINUITY_REASON_SEEK_ADJUSTMENT"
        5 -> "DISCONTINUITY_REASON_INTERNAL"
        else -> "DISCONTINUITY_REASON_UNKNOWN"
    }

/**
 * Names a timeline change reason for logs; codes other than 0 and 1 log as unknown.
 */
internal fun playerTimelineChangeReasonToString(playerState: Int) =
    when (playerState) {
        0 -> "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED"
        1 -> "TIMELINE_CHANGE_REASON_SOURCE_UPDATE"
        else -> "TIMELINE_CHANGE_REASON_UNKNOWN"
    }

/**
 * A null state logs as "null"; unlisted states log as "STATE_UNKNOWN".
 */
internal fun playerStateToString(playerState: Int?) =
    playerState?.let {
        when (it) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "STATE_UNKNOWN"
        }
    } ?: "null"

// Missing live metadata is logged and reported; empty defaults are used instead.
internal fun extractMediaData(item: CPMediaItem?, onError: ((MediaError) -> Unit)?): ExtractedMediaData {
    // Only PlayerDataLive is read; any other data type, or a null item, leaves every field null.
    val data = item?.playerData as? PlayerDataLive

    val externalChapterId = data?.externalAdId
    val tmsId = data?.tmsId

    val startTime = data?.startTime?.time

    val endTime = data?.endTime?.time

    val nextTmsId: String? = data?.nextTmsId

    // Ad id, TMS id, start and end are required, while nextTmsId may be null without a report. A
    // single missing field is enough to log and report all five values.
    if (externalChapterId == null || tmsId == null || startTime == null || endTime == null) {
        MediaBrokenDataException(
            "{externalAdId: '$externalChapterId', tmsId: '$tmsId', startTime: $startTime, endTime: $endTime, nextTmsId: '$nextTmsId'}"
        ).also {
            Log2.error(TAG, it, "[extractMediaData] failed: %s", it)
            Log2.report(it)
        }
    }

    // Example: data with only tmsId "T1" gives externalAdId "", tmsId "T1", startTime 0, endTime 0
    // and nextTmsId null.
    return ExtractedMediaData(
        externalAdId = externalChapterId ?: "",
        tmsId = tmsId ?: "",
        startTime = startTime ?: 0L,
        endTime = endTime ?: 0L,
        nextTmsId = nextTmsId
    )
}

/**
 * Returns null for null input, and for a serialization failure after logging it.
 */
internal fun Gson.stringify(any: Any?): String? {
    val json = any?.let {
        try {
            toJson(it)
        } catch (t: Throwable) {
            Log2.info("Bionic-Player", "[gson.stringify] failed: %s", t)
            null
        }
    }
    return json
}

/**
 * Writes one entry per field under logId; missing app name and context values are passed as empty
 * or null.
 */
internal fun logPlayerData(logging: PlayerLogging, context: Context?, logId: String, ipAddress: String?) {
    logging.logPlatform(logId, CloudpathShared.getDevice(context))
    logging.logAppName(logId, CloudpathShared.appName ?: "")
    logging.logAppVersion(logId, context?.getVersionNameAndCode())
    logging.logAppSessionId(logId, CloudpathShared.appSessionId)
    logging.logMParticleId(logId, CloudpathShared.mParticleId)
    logging.logIPAddress(logId, ipAddress)
}

/**
 * Checks in order: restriction details with code and description, then a top-level code, then a
 * missing stream URL; a response that passes all three returns null. Example: code "403", message
 * "Denied" and info "Region" give description "Denied\nRegion"; a null message gives an empty
 * description.
 */
internal fun AccessServiceResponse.mapToAccessFailed(mediaGuid: String): AccessFailed? {
    val details = restrictionDetails
    return if (details?.hasCodeAndDescription() == true)
        AccessFailed.ResponseError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid,
            details?.code ?: "",
            details?.description ?: ""
        )
    else if (code != null)
        AccessFailed.ResponseError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid,
            code ?: "",
            message?.run { this + (this@mapToAccessFailed.info?.let { "\n" + it } ?: "") } ?: ""
        )
    else if (streamUrl == null)
        // A response with no restriction and no code but also no stream URL still fails, as
        // NoStreamError.
        AccessFailed.NoStreamError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid
        )
    else null
}

/**
 * An access request that got no answer (network or parse failure) is an IO error of the live item.
 */
internal fun mapToAccessServiceError(error: Throwable, mediaGuid: String): AccessFailed =
    AccessFailed.IOError(
        CloudpathShared.mParticleId ?: "",
        PlayerContentType.Live,
        mediaGuid,
        error
    )
