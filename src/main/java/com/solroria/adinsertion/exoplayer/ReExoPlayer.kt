/*
 * Wraps a SimpleExoPlayer for streams with inserted ads. The constructor inflates the player view
 * into the given canvas and builds OkHttp data sources for content and ads, a DRM session manager,
 * buffer control and the ExoPlayer. It then hands media-source building to ReExoTimeline and
 * prepares playback, which stays held until preroll handling finishes. Timeline callbacks (ad
 * break start and end, seekable range, duration) come back here and are forwarded to the
 * PlayerCallbackListener, while two pollers are toggled: stall detection is switched on only for
 * content, and the time poller runs for content and ads. Player flags live in an immutable
 * ReExoPlayerCurrentState that is replaced by a copy on each change, and releasePlayer stops
 * pollers, cancels both scopes and releases the ExoPlayer.
 */
package com.solroria.adinsertion.exoplayer

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.cylara.cpc.player.bionic.exo.renderersFactory
import com.solroria.adinsertion.AdBreakSources
import com.solroria.adinsertion.AdWorkflow
import com.solroria.adinsertion.MediaPlaylistType
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerDelegate
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.RestartState
import com.solroria.adinsertion.SeekingReason
import com.solroria.adinsertion.StallData
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.components.StallDetector
import com.solroria.adinsertion.components.StallDetectorListener
import com.solroria.adinsertion.components.TimeTracker
import com.solroria.adinsertion.components.drm.DrmApiCaller
import com.solroria.adinsertion.components.drm.ExoDrmUtils
import com.solroria.adinsertion.exoplayer.callbacks.AnalyticsListenerImpl
import com.solroria.adinsertion.exoplayer.callbacks.PlaybackListener
import com.solroria.adinsertion.exoplayer.callbacks.StallListenerImpl
import com.solroria.adinsertion.exoplayer.callbacks.StatsListenerImpl
import com.solroria.adinsertion.exoplayer.callbacks.TimeTrackerImpl
import com.solroria.adinsertion.exoplayer.lang.CaptionAudioUtils
import com.solroria.adinsertion.exoplayer.model.ExoBufferOptions
import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.adinsertion.exoplayer.timeline.AdTimelineManager
import com.solroria.adinsertion.exoplayer.timeline.LiveTimelineManager
import com.solroria.adinsertion.exoplayer.timeline.MediaSourceFactoryProvider
import com.solroria.adinsertion.exoplayer.timeline.ReExoTimeline
import com.solroria.adinsertion.exoplayer.timeline.ReExoTimelineListener
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdInfo
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdType
import com.solroria.adinsertion.exoplayer.timeline.VodTimelineManager
import com.solroria.adinsertion.exoplayer.timeline.buildExoInfo
import com.solroria.adinsertion.exoplayer.widget.ReExoPlayerView
import com.solroria.adinsertion.exoplayeradapter.R
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.models.MediaType
import com.solroria.common.models.BufferOptions
import com.solroria.common.time.CurrentTimelineInfo
import com.solroria.common.time.ReTime
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import timber.log.Timber

/**
 * A non-null restartState marks a recovery: prerolls are skipped, playback starts at once and the
 * position is restored from it. A null restartState is a fresh start that waits for preroll
 * insertion.
 */
@Suppress("detekt.MaxLineLength")
class ReExoPlayer(
    uri: Uri,
    context: Context,
    canvas: FrameLayout,
    playlistClient: Call.Factory,
    adPlaylistClient: Call.Factory,
    drmApiCaller: DrmApiCaller,
    stallData: StallData,
    bufferOptions: BufferOptions,
    private val restartState: RestartState?,
    internal val callbackListener: PlayerCallbackListener
) : PlayerDelegate, ReExoTimelineListener, AnalyticsDelegate {

    companion object {
        /**
         * Prefixes the warnings logged when audio or caption selections have the wrong media type.
         */
        private const val LOG_TAG = "[ReExoPlayer]"
        /**
         * Passed to Util.getUserAgent to build the User-Agent for both content and ad requests.
         */
        private const val APP_NAME = "replayer"
    }

    /**
     * Null until setPlaylistType is first called. setPlaylistType uses that null to detect its
     * first call, and startWithoutPreroll reads it to choose between a live-edge jump and a
     * position seek.
     */
    private var playlistType: MediaPlaylistType? = null

    // coroutine scopes
    internal val mainScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Pollers run on Dispatchers.Default, off the main thread. Each scope owns its own Job, so
     * releasePlayer can cancel all coroutines in each scope.
     */
    private val pollingScope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Holds the preroll, ad and saved-volume flags. It is only ever replaced with a copy and never
     * mutated, so each write must copy from the latest value or earlier changes are lost.
     */
    private var currentStateManager = ReExoPlayerCurrentState()

    // player components
    internal val timeTracker: TimeTracker = TimeTrackerImpl(callbackListener)
    internal val playerView: ReExoPlayerView
    private val trackSelector: DefaultTrackSelector
    private val exoPlayer: SimpleExoPlayer
    internal val exoTimelineManager: ReExoTimeline
    private val captionAudioUtils: CaptionAudioUtils

    // player listeners
    private val statsListener: AnalyticsListener
    private val analyticsListener: AnalyticsListener
    private val playerListener: Player.Listener
    private val stallListener: StallDetectorListener

    // pollers
    private lateinit var stallPoller: StallPoller
    private lateinit var timePoller: TimePoller

    /**
     * Construction order matters. ExoPlayer must exist before ReExoTimeline, whose exoInfo lambda
     * reads it. The timeline manager must exist before attachListeners registers it as a listener.
     * The pollers are created only after prepare.
     */
    init {
        callbackListener.statusChange(PlayerStatus.UNINITIALIZED)
        callbackListener.statusChange(PlayerStatus.INITIALIZING)

        // player view
        val pv = View.inflate(canvas.context, R.layout.exo_player_container, null)
        (pv.parent as? ViewGroup)?.removeAllViews()
        // Built-in controls are disabled and the view takes clicks but not focus, so touch
        // handling goes only through the listener set on ReExoPlayerView.
        val mainPlayer = pv.requireViewById<PlayerView>(R.id.main_player).apply {
            useController = false
            isClickable = true
            isFocusable = false
        }
        canvas.addView(pv)
        playerView = ReExoPlayerView(mainPlayer)
        playerView.setTouchListener(ReExoPlayerClosure1x1)

        // track selector
        trackSelector = DefaultTrackSelector(context)

        // renderer (the device's decoders)
        val renderer = renderersFactory(context)

        // content media source
        val contentDataSourceFactory = OkHttpDataSourceFactory(
            playlistClient,
            Util.getUserAgent(context, APP_NAME)
        )
        // The content factory is reused for the DRM session manager below, while ads get a
        // separate factory built on adPlaylistClient.
        val contentSourceProvider = MediaSourceFactoryProvider(dataSourceFactory = contentDataSourceFactory)

        // ad media source
        val adSourceProvider = MediaSourceFactoryProvider(dataSourceFactory = OkHttpDataSourceFactory(
            adPlaylistClient,
            Util.getUserAgent(context, APP_NAME)
        ))

        // drm session manager
        val drmSessionManager: DrmSessionManager = ExoDrmUtils().buildDrmSessionManager(
            context = context,
            drmApiCaller = drmApiCaller,
            dataSourceFactory = contentDataSourceFactory
        )

        // buffer load control
        val exoBufferOptions = ExoBufferOptions.fromBufferOptions(bufferOptions)
        // ExoBufferOptions turns the shared BufferOptions into the millisecond values
        // DefaultLoadControl takes: the minimum and maximum buffer, the amount needed to start
        // playback and the amount needed to resume after a rebuffer.
        val loadControl = DefaultLoadControl.Builder().apply {
            setBufferDurationsMs(
                exoBufferOptions.minBufferMs(),
                exoBufferOptions.maxBufferMs(),
                exoBufferOptions.bufferForPlaybackMs(),
                exoBufferOptions.bufferAfterRebufferMs()
            )
            // Keeps backBufferMs of media behind the playhead. retainFromKeyFrame tells ExoPlayer
            // whether to keep that back buffer from the previous keyframe.
            setBackBuffer(
                exoBufferOptions.backBufferMs(),
                exoBufferOptions.retainFromKeyFrame
            )
        }.build()

        // player instance
        exoPlayer = SimpleExoPlayer.Builder(context, renderer).apply {
            setTrackSelector(trackSelector)
            setLoadControl(loadControl)
        }.build()

        // TimelineManager, MediaSource & DiscontinuityListener
        exoTimelineManager = ReExoTimeline(
            listener = this,
            mediaSourceFactoryProvider = contentSourceProvider,
            adMediaSourceFactoryProvider = adSourceProvider,
            drmSessionManager = drmSessionManager,
            mainScope = mainScope,
            timelineManagerProvider = ::providedTimelineManager,
            exoInfo = { exoPlayer.buildExoInfo() }
        )
        // Read once here and shared by both pollers.
        val timelineInfo = exoTimelineManager.getTimelineInfo()
        // The content source for the master URI is built by the timeline, which also owns the ad
        // sources.
        val mediaSource = exoTimelineManager.buildConcatenatingMediaSource(uri)

        // caption utils
        captionAudioUtils = CaptionAudioUtils(trackSelector, callbackListener)

        // player listeners
        statsListener = PlaybackStatsListener(false, StatsListenerImpl())
        // The playhead lambda lets analytics events report positions that the timeline converts
        // from an ExoPlayer time and window index.
        analyticsListener = AnalyticsListenerImpl(
            callbackListener,
            { exoPlayer },
            { time, windowIndex -> exoTimelineManager.calculatePlayhead(time, windowIndex) }
        )
        // Changes in ExoPlayer's playing state go to updateIsPlaying, which gates both pollers.
        playerListener =
            PlaybackListener(callbackListener, captionAudioUtils) { playing -> updateIsPlaying(playing) }
        stallListener = StallListenerImpl(
            callbackListener,
            mainScope,
            {
                // pause briefly, then resume playback
                exoPlayer.playWhenReady = false
                // Stall recovery toggles playWhenReady off and then on with a 100 ms gap. Because
                // delay suspends, this runs in a coroutine on mainScope without blocking the main
                // thread.
                delay(100L)
                exoPlayer.playWhenReady = true
            },
            ReExoPlayerClosure9(this)
        )

        // attach all listeners
        attachListeners(exoPlayer)

        // wait for preroll to be inserted before starting playback
        currentStateManager = currentStateManager.copy(isWaitingForPreroll = true)

        // The preroll flag was just set to true. On restart, startWithoutPreroll clears it at once
        // and starts playing. Otherwise playback stays held until onPrerollInsertionComplete or
        // skipPrerolls.
        if (restartState != null) {
            // restart: skip prerolls and resume playback
            startWithoutPreroll(exoPlayer)
        } else {
            // load without starting playback
            exoPlayer.playWhenReady = false
        }

        // starts fetching/decoding data
        exoPlayer.prepare(mediaSource, false, false)

        callbackListener.masterPlaylistUrlChange(uri.toString())

        callbackListener.statusChange(PlayerStatus.INITIALIZED)

        // stall detection
        val stallDetector = StallDetector(
            listener = stallListener,
            maxStallCount = stallData.stallCountMax,
            maxFatalErrorRetries = stallData.fatalErrorRetryMax
        )

        // Starts polling component
        stallPoller = StallPoller(
            name = "StallPoller",
            timeout = stallData.stallInterval,
            ioScope = pollingScope,
            timelineInfo = timelineInfo,
            stallDetector = stallDetector
        )

        // Uses a timeout of 200 and drives the TimeTracker from the shared timeline info. The
        // TimeTracker's scheduled actions are cleared in releasePlayer.
        timePoller = TimePoller(
            name = "TimePoller",
            timeout = 200L,
            ioScope = pollingScope,
            timelineInfo = timelineInfo,
            timeTracker = timeTracker
        )

        // Both pollers start here. Their playing flags are toggled later by updateIsPlaying and
        // isAdPlaying.
        stallPoller.poll()
        timePoller.poll()

        // Adds ExoPlayer's standard EventLogger, which uses the track selector to log track
        // details.
        exoPlayer.addAnalyticsListener(EventLogger(trackSelector))
    }

    /**
     * Passed to ReExoTimeline as a function reference. A live stream gets LiveTimelineManager and
     * anything else gets VodTimelineManager.
     */
    private fun providedTimelineManager(isLive: Boolean): AdTimelineManager {
        return if (isLive) LiveTimelineManager() else VodTimelineManager()
    }

    // region STATE
    private fun updateIsPlaying(playing: Boolean) {
        // Stall detection stays off during ads even while the player plays. For example,
        // playing=true with isAdPlaying=true sets stallPoller to false but timePoller to true.
        stallPoller.playing = !currentStateManager.isAdPlaying && playing
        timePoller.playing = playing
    }

    /**
     * Called with true when an ad break starts and false when it ends. When a break ends, both
     * pollers follow exoPlayer.isPlaying rather than assuming playback resumed.
     */
    private fun isAdPlaying(isPlaying: Boolean) {
        // update status
        currentStateManager = currentStateManager.copy(isAdPlaying = isPlaying)
        // update poller
        if (isPlaying) {
            // stop stall detection
            stallPoller.playing = false
            // keep the clock scheduler running
            timePoller.playing = true
        } else {
            // resume the stall detection
            stallPoller.playing = exoPlayer.isPlaying
            // resume the clock scheduler
            timePoller.playing = exoPlayer.isPlaying
        }
    }

    /**
     * Drops breaks whose id is already consumed and adds the ids of any remaining breaks to the
     * consumed set. Resending the same list leaves state unchanged, and an empty or fully consumed
     * list does nothing.
     */
    internal fun newAdBreak(adBreaks: List<AdBreakSources>) {
        adBreaks.filterNot { currentStateManager.consumedAdBreakIds.contains(it.breakId) }
            .takeIf { it.isNotEmpty() }
            ?.apply {
                // register all new break ids as already consumed
                currentStateManager =
                    currentStateManager.copyWithConsumedAdBreaks(*this.map { it.breakId }.toTypedArray())
            }
    }
    // endregion

    // region PLAYER CONTROL
    private fun attachListeners(player: SimpleExoPlayer) {
        player.addAnalyticsListener(statsListener)
        player.addAnalyticsListener(analyticsListener)
        player.addListener(playerListener)
        player.addListener(exoTimelineManager)
    }

    /**
     * Removes exactly the four listeners that attachListeners added.
     */
    private fun detachListeners(player: SimpleExoPlayer) {
        player.removeAnalyticsListener(statsListener)
        player.removeAnalyticsListener(analyticsListener)
        player.removeListener(playerListener)
        player.removeListener(exoTimelineManager)
    }

    internal fun seekToWindowIndex(index: Int) {
        // Jumps to the start (0 ms) of the given window.
        exoPlayer.seekTo(index, 0)
    }

    private fun setClickListener(adInfo: TimelineAdInfo?) {
        if (adInfo != null) {
            // During an ad, touches go to ReExoPlayerAdClickListener with that ad's info. A null
            // adInfo restores the non-ad listener.
            playerView.setTouchListener(ReExoPlayerAdClickListener(adInfo, this))
        } else {
            playerView.setTouchListener(ReExoPlayerSetClickListenerClosure2x1)
        }
    }

    /**
     * Acts only while still waiting for preroll. On the main scope, the timeline drops its
     * prerolls first and only then does startWithoutPreroll start playback.
     */
    internal fun skipPrerolls() {
        // reconfigure preroll start settings
        if (currentStateManager.isWaitingForPreroll) {
            // stop current preroll playback
            mainScope.launch {
                exoTimelineManager.skipPrerolls("")
                startWithoutPreroll(exoPlayer)
            }
        }
    }
    // endregion

    // region PLAYER INTERFACE CALLBACKS
    private fun startWithoutPreroll(player: SimpleExoPlayer) {
        // skip Prerolls
        currentStateManager =
            currentStateManager.copy(isWaitingForPreroll = false, hasWatchedPreroll = true)

        // swap player view holder
        playerView.player = player

        // set playback position if this is a recovery
        if (restartState != null) {
            // play player
            player.playWhenReady = true

            // seek to the live edge or to the saved content position
            if (playlistType == MediaPlaylistType.LIVE) {
                // On a restart from the constructor, playlistType is still null, so this branch is
                // skipped. setPlaylistType later jumps to the live edge if the stream turns out to
                // be live.
                seekToLive()
            } else {
                // Seeks within the current window. For example, a saved content position of 90 s
                // resumes at 90000 ms.
                player.seekTo(restartState.contentPosition.asMilliSeconds())
            }
        } else {
            // play player
            player.playWhenReady = true
        }
    }

    /**
     * Must run on the main thread. Pollers are closed and both scopes are cancelled first, then
     * listeners are detached and the ExoPlayer is released, so no new polling or launched work
     * begins afterwards.
     */
    @MainThread
    override fun releasePlayer() {
        // stop all workers if they are not running already
        stallPoller.close()
        timePoller.close()
        pollingScope.coroutineContext.cancel()
        mainScope.coroutineContext.cancel()

        // release resources
        detachListeners(exoPlayer)
        exoTimelineManager.clearState()
        timeTracker.clearAllScheduledActions()
        exoPlayer.release()
    }
    // endregion

    // region PlayerDelegate callbacks
    override fun getPlayer(): Player {
        return exoPlayer
    }

    override fun mute(on: Boolean) {
        if (on) {
            // The current volume is saved before zeroing so unmute can restore it. An already
            // silent player keeps the previously saved volume.
            if (exoPlayer.volume != 0f) {
                currentStateManager = currentStateManager.copy(currentVolume = exoPlayer.volume)
            }
            setVolume(0f)
        } else {
            // Restores the volume saved at the last mute from a non-zero level.
            setVolume(currentStateManager.currentVolume)
        }
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        // Ignored while waiting for preroll, so a play call from the host cannot start content
        // before preroll insertion completes or is skipped.
        if (!currentStateManager.isWaitingForPreroll) {
            exoPlayer.playWhenReady = true
        }
    }

    override fun playWithSeekToLive() {
        // Moves to the default position first, then play applies the same preroll gate.
        seekToLive()
        play()
    }

    override val isPlaying: Boolean
        get() = exoPlayer.isPlaying

    override fun seek(position: ReTime) {
        mainScope.launch {
            // A null seek info means the position could not be mapped, so nothing is reported and
            // no seek happens. Otherwise the USER_INITIATED reason is sent before seeking to the
            // computed window and offset.
            exoTimelineManager.calculateSeekInfo(position)?.let {
                callbackListener.seekStartedReason(SeekingReason.USER_INITIATED)
                exoPlayer.seekTo(it.windowIndex, it.positionInWindow.asMilliSeconds())
            }
        }
    }

    override fun seekToLive() {
        // For a live window, ExoPlayer's default position is at or near the live edge.
        exoPlayer.seekToDefaultPosition()
    }

    override fun setAudioLanguage(selectedMedia: MediaOption?) {
        when (selectedMedia?.type) {
            // Null or non-audio selections are only logged, and the track selection stays
            // unchanged.
            MediaType.AUDIO -> captionAudioUtils.selectTrackFrom(selectedMedia, isAudio = true, disable = false)
            else -> Timber.w("$LOG_TAG > selectAudioLanguage > expected AUDIO type, received ${selectedMedia?.type}")
        }
    }

    override fun setCCLanguage(selectedMedia: MediaOption?) {
        when (selectedMedia?.type) {
            MediaType.CLOSED_CAPTION -> captionAudioUtils.selectTrackFrom(selectedMedia, isAudio = false, disable = false)
            // A null selection turns captions off by passing a CLOSED_CAPTION option with disable
            // = true.
            null -> captionAudioUtils.selectTrackFrom(
                MediaOption(type = MediaType.CLOSED_CAPTION, language = "", name = ""),
                isAudio = false, disable = true
            )
            else -> Timber.w("$LOG_TAG > selectCCLanguage > expected SUBTITLE or CLOSED_CAPTION type, received ${selectedMedia?.type}")
        }
    }

    override fun setPlaylistType(playlistType: MediaPlaylistType?) {
        // Detects the first call, so a restart jumps to the live edge only once. Every call still
        // switches the timeline strategy.
        val wasUnset = this.playlistType == null
        this.playlistType = playlistType
        if (wasUnset && restartState != null && playlistType == MediaPlaylistType.LIVE) {
            seekToLive()
        }
        exoTimelineManager.setTimelineStrategy(playlistType == MediaPlaylistType.LIVE)
    }

    override fun setVideoResizeMode(videoResizeMode: VideoResizeMode) {
        playerView.setVideoResizeMode(videoResizeMode)
    }

    override fun setVideoScalingMode(videoScalingMode: VideoScalingMode) {
        playerView.setVideoScalingMode(videoScalingMode)
    }

    override fun getCurrentTimelineInfo(): CurrentTimelineInfo {
        return exoTimelineManager.getTimelineInfo()
    }
    // endregion

    // region NEW AD WORKFLOW FEATURES
    override fun startAdWorkflow(adWorkflow: AdWorkflow) {
        // The ad workflow runs as a coroutine on mainScope, so releasePlayer cancels it along with
        // the scope.
        mainScope.launch(block = ReExoPlayerStartAdWorkflowClosure(this, adWorkflow))
    }

    override fun onPrerollInsertionComplete() {
        // Only the first call made while waiting acts. Repeated calls, or calls after a restart or
        // skipPrerolls, do nothing because the flag is already false.
        if (currentStateManager.isWaitingForPreroll) {
            currentStateManager = currentStateManager.copy(isWaitingForPreroll = false)
            mainScope.launch(block = ReExoPlayerPlayAfterPreroll(exoPlayer, this))
        }
    }
    // endregion

    // region ReExoTimeline Callbacks
    override fun onAdBreakStarted(adInfo: TimelineAdInfo) {
        callbackListener.adBreakStarted(adInfo.breakId)
        // Switches the pollers to ad mode: stall detection off, time tracking on.
        isAdPlaying(true)
    }

    override fun onAdStarted(adInfo: TimelineAdInfo) {
        callbackListener.adStarted(adInfo.breakId, adInfo.adId)
        // Each ad gets its own click target, which replaces the one from the previous ad.
        setClickListener(adInfo)
    }

    override fun onAdCompleted(adInfo: TimelineAdInfo) {
        callbackListener.adCompleted(adInfo.breakId, adInfo.adId)
    }

    override fun onAdBreakCompleted(adInfo: TimelineAdInfo) {
        // The second argument tells the listener whether the finished break was a preroll.
        callbackListener.adBreakCompleted(adInfo.breakId, adInfo.type == TimelineAdType.PREROLL)
        // Touch handling goes back to non-ad first, then the pollers resume following the actual
        // playback state.
        setClickListener(null)
        isAdPlaying(false)

        if (adInfo.type == TimelineAdType.PREROLL) {
            // hasWatchedPreroll is also set by startWithoutPreroll when prerolls are skipped or on
            // restart.
            currentStateManager = currentStateManager.copy(hasWatchedPreroll = true)
        }
    }

    override fun onDiscontinuityCount() {
        callbackListener.discontinuityCount()
    }

    override fun onSeekableRangeChanged(start: ReTime, end: ReTime) {
        // Both range ends are passed to the listener as decimal seconds.
        callbackListener.seekableRangeChange(SeekableRange(start.convertToDecimalSeconds(), end.convertToDecimalSeconds()))
    }

    override fun onDurationChanged(duration: ReTime) {
        callbackListener.durationChange(duration)
    }
    // endregion
}
