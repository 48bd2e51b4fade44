/*
 * Connects the app's redux store to one replaceable PlayerDelegate. The instance subscribes to the
 * store when it is built, and newState copies config, auth, manifest, player and ad state into
 * private fields. When a source URL arrives, onVideoSourceToLoad uses those fields to build DRM
 * request data, stall limits and buffer options. It then gets a DRM caller and a player delegate
 * from the Kodein factories and attaches a per-asset analytics manager. Playback calls go to the
 * current delegate and do nothing while it is null. prepareAdCues turns resolved cues into ad
 * workflows, and close releases the delegate and unsubscribes.
 */
package com.solroria.main.player

import android.content.Context
import android.net.Uri
import com.solroria.adinsertion.AdBreakSources
import com.solroria.adinsertion.ClippingStrategy
import com.solroria.adinsertion.LiveMidrollWorkflow
import com.solroria.adinsertion.LivePrerollWorkflow
import com.solroria.adinsertion.MediaPlaylistType
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerDelegate
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.PrerollStrategy
import com.solroria.adinsertion.RestartState
import com.solroria.adinsertion.StallData
import com.solroria.adinsertion.VodAdWorkflow
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.adinsertion.components.EventStatusDelegate
import com.solroria.adinsertion.components.HideSlateImage
import com.solroria.adinsertion.components.ShowSlateImage
import com.solroria.adinsertion.components.drm.DrmApiCaller
import com.solroria.adinsertion.components.drm.DrmRequestInfo
import com.solroria.adinsertion.di.PlayerFactoryParams
import com.solroria.adinsertion.di.PlayerInjector
import com.solroria.adinsertion.exoplayer.LiveMidrollsDebugUtils
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.adinsertion.models.MediaOption
import com.solroria.common.api.ApiClient
import com.solroria.common.coroutines.launchMainImmediately
import com.solroria.common.models.BufferOptions
import com.solroria.common.models.EventStatusType
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.Leap
import com.solroria.common.time.ReTime
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.components.analytics.PerAssetAnalyticsManager
import com.solroria.main.model.PsshInfo
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.PlayerDimensionsUpdatedAction
import com.solroria.main.redux.actions.RestartPlayerAction
import com.solroria.main.redux.state.AppState
import kotlinx.coroutines.launch
import okhttp3.Call
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.Factory
import com.solroria.main.di.TT
import org.rekotlin.StoreSubscriber
import timber.log.Timber

/**
 * These defaults fill StallData field by field when the player vars leave stallInterval,
 * stallCountMax or fatalErrorRetryMax null.
 */
private const val DEFAULT_STALL_INTERVAL = 15000L
private const val DEFAULT_STALLS_COUNT_MAX = 3
private const val DEFAULT_ERROR_RETRY_MAX = 3

class RePlayerImpl(
        private val context: Context,
        contentCallFactory: Call.Factory,
        adCallFactory: Call.Factory,
        callbackListener: PlayerCallbackListener,
        apiClient: ApiClient,
        private val eventStatusHandler: EventStatusDelegate,
        private val rePlayerView: RePlayerView
) : RePlayer, StoreSubscriber<AppState>, DIAware {

    /**
     * This is lazy, but the two provider delegates below read di while they are created, so the
     * injector is built during construction.
     */
    override val di: DI by lazy {
        PlayerInjector(
                context,
                contentCallFactory,
                adCallFactory,
                callbackListener,
                apiClient
        ).kodein
    }

    /**
     * Looked up under the tag shown, it returns a DrmApiCaller for a DrmRequestInfo.
     * onVideoSourceToLoad calls it once per loaded source.
     */
    private val drmCallerProvider: (DrmRequestInfo) -> DrmApiCaller by di.Factory(
        TT(RePlayerImplSpecialInlinedFactoryClosure()),
        TT(RePlayerImplSpecialInlinedFactoryClosure2()),
        "DRM_CALLER"
    )
    /**
     * Yields the PlayerDelegate for a PlayerFactoryParams. Each result replaces playerDelegate.
     */
    private val playerProvider: (PlayerFactoryParams) -> PlayerDelegate by di.Factory(
        TT(RePlayerImplSpecialInlinedFactoryClosure3()),
        TT(RePlayerImplSpecialInlinedFactoryClosure4()),
        "PLAYER_DELEGATE"
    )

    /**
     * These hold snapshots copied from the store in newState. Each stays null until its state
     * slice has been seen, and they are read when a source loads.
     */
    private var resource: PlayerVars? = null
    private var leap: Leap? = null
    private var eventStatus: EventStatusType? = null
    private var authRequestorId: String? = null
    private var authResourceId: String? = null
    private var psshInfo: PsshInfo? = null
    /**
     * Set by the first prepareAdCues call that finds a preroll cue and never reset here. Later
     * calls therefore match no preroll cue and report IGNORE.
     */
    private var preparedPreroll = false
    private var convivaData: ConvivaData? = null

    /**
     * Holds the last seen shouldRestart, so newState acts only when that value changes.
     */
    private var restart = false
    /**
     * Stays true until a player state slice arrives, so prepareAdCues called before then picks
     * LIVE.
     */
    private var isLive: Boolean = true
    private var playlistType: MediaPlaylistType = MediaPlaylistType.VOD
    /**
     * onVideoSourceToLoad sets this back to true, so the first-READY step in newState runs once
     * per loaded source.
     */
    private var isFirstReadyState = true

    private val videoSourceHandler = VideoSourceHandler()

    internal var perAssetAnalyticManager: PerAssetAnalyticsManager? = null
    /**
     * Passed into the next PlayerFactoryParams and then cleared, so only one delegate creation
     * sees a given restart state.
     */
    internal var restartState: RestartState? = null
    internal var playerDelegate: PlayerDelegate? = null

    override val activePlayerState: Boolean
        get() = when (playerDelegate) {
            null -> false
            else -> true
        }

    /**
     * Paired with the unsubscribe in dispose, which runs only from close.
     */
    init {
        ReStore.store.subscribe(this)
    }

    /**
     * The PSSH values are passed as function references, not values. The DRM caller reads psshInfo
     * when it invokes them, so manifest data stored after the delegate was built is still seen.
     */
    private fun constructDrmData(): DrmRequestInfo =
            DrmRequestInfo(
                    resource?.drmLicenseServerUrl,
                    videoSourceHandler.videoSource?.assetID,
                    resource?.adSettings?.uuid,
                    ::getPsshAssetId,
                    ::getPsshCompany,
                    ::getPsshCounter,
                    authRequestorId,
                    authResourceId,
                    leap?.auth?.authenticationType,
                    resource?.application,
                    resource?.token,
                    resource?.platform,
                    leap?.pid
            )

    private fun dispose() {
        ReStore.store.unsubscribe(this)
    }

    private fun getPsshAssetId(): String? = psshInfo?.assetId
    private fun getPsshCompany(): String? = psshInfo?.companyId
    private fun getPsshCounter(): String? = psshInfo?.counter

    /**
     * If the handler asks for a slate, analytics and the player are torn down and the delegate
     * becomes null. Hiding the slate reloads the current source URL, which builds a fresh
     * delegate; with no known source only the image is removed. Any other result changes nothing.
     */
    private fun handleEventStatusChange(eventStatus: EventStatusType) {
        when (val change = eventStatusHandler.handleEventStatusChange(eventStatus)) {
            is ShowSlateImage -> {
                perAssetAnalyticManager?.dispose()
                playerDelegate?.releasePlayer()
                playerDelegate = null
                rePlayerView.showStaticImage(change.url)
            }
            is HideSlateImage -> {
                rePlayerView.removeStaticImage()
                videoSourceHandler.videoSource?.sourceUrl?.let { onVideoSourceToLoad(it) }
            }
        }
    }

    /**
     * Builds one ad break from a cue, or returns null when the cue has no ads or none of them is
     * kept. Kept ads are placed end to end from the cue start: with a start of 10 and ad durations
     * 15 and 30, the ads start at 10 and 25.
     */
    private fun prepareAdCue(adCue: ResolvedAdCue, playlistType: MediaPlaylistType): AdBreakSources? {
        var break_: AdBreakSources? = null
        val vastAds = adCue.adsInBreak
        if (vastAds != null) {
            val assets = mutableListOf<Ad>()
            var startCumulatedTime = adCue.timeRange.start
            val id = adCue.id
            vastAds.forEach {
                val assetMediaFileUrl = adCue.getMediaFileUrl(it.id)
                val assetDuration = adCue.getAdDuration(it.id)
                // An ad with no duration or no HLS media file is dropped and does not advance the
                // running start time.
                if (assetDuration != null && assetMediaFileUrl != null) {
                    val ad = Ad(assetMediaFileUrl, startCumulatedTime, assetDuration, it.id)
                    startCumulatedTime = startCumulatedTime.plus(assetDuration)
                    assets.add(ad)
                }
            }
            // FER playlists take the break length from scteDuration; LIVE and VOD take it from
            // duration.
            val timeRange = if (playlistType == MediaPlaylistType.FER) adCue.scteDuration else adCue.duration
            if (assets.isNotEmpty()) {
                break_ = AdBreakSources(id, adCue.preroll, timeRange, assets)
            }
        }
        return break_
    }

    /**
     * Sends the restart through the store, so the shouldRestart branch in newState does the work.
     * VideoSourceHandler receives this method as its restart callback.
     */
    private fun restartPlayer() {
        ReStore.dispatchMain(RestartPlayerAction(true))
    }

    /**
     * Teardown is launched on the store's main scope. Once it runs, playerDelegate is null, so
     * forwarding calls do nothing, and the store stops calling newState.
     */
    override fun close() {
        ReStore.mainScope.launchMainImmediately {
            perAssetAnalyticManager?.dispose()
            playerDelegate?.releasePlayer()
            playerDelegate = null
            dispose()
        }
    }

    override fun loadPendingNotification(text: String) {
        TODO("not implemented")
    }

    override fun mute(on: Boolean) {
        playerDelegate?.mute(on)
    }

    /**
     * Any delegate still present is logged and handed to RePlayerImplReleaseLeftoverDelegate on
     * the main scope. playerDelegate is then overwritten below without waiting for that job.
     */
    override fun onVideoSourceToLoad(url: String) {
        playerDelegate
                ?.let {
                    Timber.w("PlayerDelegate should have been released before a new video source was loaded.")
                    ReStore.mainScope.launchMainImmediately(RePlayerImplReleaseLeftoverDelegate(it, this))
                }

        val uri = Uri.parse(url)

        // DRM data is taken now from the latest store snapshots and cannot change for this
        // delegate.
        val drmData = constructDrmData()

        val drmCaller = drmCallerProvider(drmData)

        // Each limit falls back on its own: if stallInterval is 10000 and the other two are null,
        // StallData gets 10000, 3 and 3.
        val stallData = StallData(
                resource?.stallInterval ?: DEFAULT_STALL_INTERVAL,
                resource?.stallCountMax ?: DEFAULT_STALLS_COUNT_MAX,
                resource?.fatalErrorRetryMax ?: DEFAULT_ERROR_RETRY_MAX
        )

        val vContainerView = rePlayerView.playerContainer
        val width = vContainerView.width
        val height = vContainerView.height
        // The container size is read at load time and published to the store before the delegate
        // is created.
        ReStore.dispatchMain(PlayerDimensionsUpdatedAction(width, height))
        isFirstReadyState = true

        // With no resource or no bufferOptions, a default BufferOptions is used.
        val bufferOptions = resource?.bufferOptions ?: BufferOptions()
        val requestData = PlayerFactoryParams(
                uri,
                vContainerView,
                drmCaller,
                stallData,
                bufferOptions,
                restartState
        )

        playerDelegate = playerProvider(requestData)

        // The delegate from the factory must also implement AnalyticsDelegate, or this cast
        // throws. The analytics manager gets the ad data known at this moment.
        perAssetAnalyticManager = PerAssetAnalyticsManager(convivaData, context, playerDelegate as AnalyticsDelegate).init()

        restartState = null
    }

    override fun pause() {
        playerDelegate?.pause()
    }

    /**
     * ForceRestart dispatches the same action as restartPlayer. InsertLiveMidRoll builds a debug
     * midroll workflow at the current position, using 0 when there is no delegate or timeline
     * info.
     */
    override fun performDebugAction(action: DebugAction) {
        when (action) {
            is DebugAction.ForceRestart -> {
                ReStore.dispatchMain(RestartPlayerAction(true))
            }
            is DebugAction.InsertLiveMidRoll -> {
                ReStore.mainScope.launch {
                    val currentPositionMs =
                            playerDelegate?.getCurrentTimelineInfo()?.currentPosition()?.asMilliSeconds()
                                    ?: 0L
                    val adWorkflow = LiveMidrollsDebugUtils.makeLiveMidrollsAdWorflow(currentPositionMs)
                    playerDelegate?.startAdWorkflow(adWorkflow)
                }
            }
        }
    }

    override fun play() {
        playerDelegate?.play()
    }

    /**
     * The playlist type is worked out again from the latest isLive and vodAsset. Live gives LIVE;
     * otherwise a vodAsset of true gives VOD, and false or unknown gives FER.
     */
    override fun prepareAdCues(adCues: List<ResolvedAdCue>) {
        val vodAsset = resource?.vodAsset ?: false
        playlistType = when {
            isLive -> MediaPlaylistType.LIVE
            !isLive -> if (vodAsset) MediaPlaylistType.VOD else MediaPlaylistType.FER
            else -> throw NoWhenBranchMatchedException()
        }

        // Cues are sorted before any use, so breaks reach the workflows in the comparator's order.
        val sortedAdCues = adCues.sortedWith(RePlayerImplPrepareAdCuesInlinedSortedByClosure())

        playerDelegate?.setPlaylistType(playlistType)

        // A preroll counts only on the first call that finds one, using the first preroll cue
        // after sorting. If it yields a break the strategy is INSERT. If it yields none, analytics
        // playback starts at once and the strategy is SKIP. Without a matching cue the result is
        // IGNORE once a preroll was handled earlier, and SKIP otherwise.
        val prerollStrategy = sortedAdCues.firstOrNull { it.preroll && !preparedPreroll }?.let {
            preparedPreroll = true
            prepareAdCue(it, playlistType)
                    ?.let { adSources -> PrerollStrategy.INSERT(adSources) }
                    ?: run {
                        perAssetAnalyticManager?.startPlayback()
                        PrerollStrategy.SKIP
                    }
        } ?: if (preparedPreroll) PrerollStrategy.IGNORE else PrerollStrategy.SKIP

        when (playlistType) {
            MediaPlaylistType.VOD, MediaPlaylistType.FER -> {
                // For VOD and FER, every cue, the preroll included, is turned into a break again.
                // Cues that yield no break are dropped.
                val adBreakSources = mutableListOf<AdBreakSources>()
                sortedAdCues.forEach {
                    prepareAdCue(it, playlistType)?.apply {
                        adBreakSources.add(this)
                    }
                }

                // When fromPlaylistType returns null, FER clipping is used.
                val clippingStrategy = ClippingStrategy.fromPlaylistType(playlistType) ?: ClippingStrategy.FER
                val vodAdWorkflow = VodAdWorkflow(prerollStrategy, clippingStrategy, adBreakSources)

                playerDelegate?.startAdWorkflow(vodAdWorkflow)
            }
            // Live starts two workflows in order: first the preroll workflow, then one midroll
            // workflow. The midroll workflow holds the breaks built from all non-preroll cues and
            // may be empty.
            MediaPlaylistType.LIVE -> {
                val livePrerollWorkFlow = LivePrerollWorkflow(prerollStrategy)
                playerDelegate?.startAdWorkflow(livePrerollWorkFlow)

                sortedAdCues
                        .filter { !it.preroll }
                        .mapNotNull { prepareAdCue(it, playlistType) }
                        .let {
                            val liveMidrollWorkflow = LiveMidrollWorkflow(it)
                            playerDelegate?.startAdWorkflow(liveMidrollWorkflow)
                        }
            }
        }
    }

    override fun removePendingNotification() {
        TODO("not implemented")
    }

    /**
     * Like the other forwarding calls, this is dropped, not queued, when no delegate exists.
     */
    override fun seek(timeMs: ReTime) {
        playerDelegate?.seek(timeMs)
    }

    override fun seekToLive() {
        playerDelegate?.seekToLive()
    }

    override fun setAudioLanguage(selectedMedia: MediaOption) {
        playerDelegate?.setAudioLanguage(selectedMedia)
    }

    override fun setCCLanguage(selectedMedia: MediaOption?) {
        playerDelegate?.setCCLanguage(selectedMedia)
    }

    override fun setVideoResizeMode(videoResizeMode: VideoResizeMode) {
        playerDelegate?.setVideoResizeMode(videoResizeMode)
    }

    override fun setVideoScalingMode(videoScalingMode: VideoScalingMode) {
        playerDelegate?.setVideoScalingMode(videoScalingMode)
    }

    override fun setVolume(volume: Float) {
        playerDelegate?.setVolume(volume)
    }

    /**
     * Goes to the view rather than the delegate, so it works even when no player exists.
     */
    override fun toggleQosPanel(show: Boolean) {
        rePlayerView.toggleQosPanel(show)
    }

    /**
     * Each state slice is read only when it is present; a missing slice leaves the earlier
     * snapshot fields as they were.
     */
    override fun newState(state: AppState) {
        state.configState?.let { s ->
            s.leap?.let {
                leap = it
                // The first event status seen is only stored. A later, different status calls
                // handleEventStatusChange and is then stored, so a repeat of the same status does
                // nothing.
                it.eventStatus?.let { nEventStatus ->
                    if (eventStatus != nEventStatus) {
                        eventStatus?.let { oldEventStatus ->
                            Timber.d("EventStatus changed from $oldEventStatus to $nEventStatus. Updating View.")
                            handleEventStatusChange(nEventStatus)
                        }
                        eventStatus = nEventStatus
                    }
                }
            }
            // Replaced whenever configState is present, even when playerVars is null.
            resource = s.playerVars
        }

        state.controllerState?.let { s ->
            authRequestorId = s.authPayload?.requestorId
            authResourceId = s.authPayload?.resourceId
            // Which callback runs, restart or load, is decided inside VideoSourceHandler.
            s.authAppliedActiveVideoSource?.let {
                videoSourceHandler
                        .handleAuthAppliedVideoSource(
                                it,
                                ::restartPlayer,
                                ::onVideoSourceToLoad
                        )
            }
        }

        state.manifestState?.let { s ->
            s.psshInfo?.let { psshInfo = it }
        }

        state.playerState?.let { s ->
            if (restart != s.shouldRestart) {
                if (s.shouldRestart) {
                    ReStore.mainScope.launchMainImmediately(RePlayerImplReleaseForRestart(this))
                } else {
                    videoSourceHandler.videoSource?.sourceUrl?.let { onVideoSourceToLoad(it) }
                }
            }
            restart = s.shouldRestart
            isLive = s.isLive

            // The first READY status after a load calls setCCLanguage(null) once. Later READY
            // states are skipped until the next load.
            if (s.status is PlayerStatus.READY && isFirstReadyState) {
                isFirstReadyState = false
                setCCLanguage(null)
            }
        }
        // Only the next PerAssetAnalyticsManager, created in onVideoSourceToLoad, sees a new
        // value; the current manager is not updated.
        state.adState?.let { adState ->
            convivaData = adState.convivaData
        }
    }
}

