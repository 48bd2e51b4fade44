/*
 * Wraps one ExoPlayer, either built by a constructor or passed in for tests, and exposes the
 * controls the rest of the player needs: preparing media, seeking, volume, video surfaces,
 * subtitles, listeners and release. Each constructor that builds a player attaches the
 * PlaybackClock's timeline listener. When an EventSubscriptionManager is supplied, it also
 * registers an AudioCapabilitiesReceiver that forwards capability changes as events. A single
 * prepared source is kept in currentMediaSource, which retry, setStartPosition and release read,
 * and which stop, release and playlist preparation clear. The subtitle view is registered as a
 * player listener, and its cues are reset on stop and release.
 */
package com.comcast.helio.player.wrappers

import android.content.Context
import android.os.Handler
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.CaptionStyleCompat
import com.comcast.helio.ads.insert.HelioAdsLoader
import com.comcast.helio.ads.livepreroll.LivePrerollEventHandler
import com.comcast.helio.api.player.PlaybackSpeedControlFactory
import com.comcast.helio.playback.AudioListener
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.player.util.PlaybackClock
import com.comcast.helio.player.wrappers.mediaSource.MediaSourceProvider
import com.comcast.helio.player.wrappers.mediaSource.PlaylistMediaSourceProvider
import com.comcast.helio.subscription.AudioCapabilitiesChangedEvent
import com.comcast.helio.subscription.EventSubscriptionManager

internal class ExoWrapper {

    /**
     * Read only by release, which looks up and releases the DRM session manager for the current
     * source's media item. It is null in the two simpler building constructors.
     */
    private val drmSessionManagerProvider: DrmSessionManagerProvider?

    @VisibleForTesting
    val player: ExoPlayer
    private var playlistMediaSources: List<MediaSource>? = null
    /**
     * Set only when a single source is prepared. Playlist preparation, stop and release clear it,
     * so retry and the DASH bookmark path then see null.
     */
    private var currentMediaSource: MediaSource? = null
    internal val playbackClock = PlaybackClock(this)
    private var currentPlaylistIndex = -1
    /**
     * Holds the view last passed to setVideoView and becomes null after clearVideoSurface.
     */
    internal var videoView: View? = null
        private set

    /**
     * Stays null when no event subscription manager is given, or when the test constructor gets no
     * context.
     */
    private var audioCapabilitiesReceiver: AudioCapabilitiesReceiver? = null

    @Suppress("EXPERIMENTAL_API_USAGE")
    internal constructor(
        context: Context,
        renderersFactory: RenderersFactory,
        trackSelector: TrackSelector,
        loadControl: LoadControl,
        drmSessionManagerProvider: DrmSessionManagerProvider?,
        bandwidthMeter: BandwidthMeter,
        eventSubscriptionManager: EventSubscriptionManager?,
        playbackSpeedControlFactory: PlaybackSpeedControlFactory
    ) {
        // The caller's factories, load control, bandwidth meter and an analytics collector on the
        // default clock go into the player. The same constant bounds both the release timeout and
        // the experimental foreground-mode timeout.
        player = ExoPlayer.Builder(
            context,
            renderersFactory,
            DefaultMediaSourceFactory(context, DefaultExtractorsFactory()),
            trackSelector,
            loadControl,
            bandwidthMeter,
            DefaultAnalyticsCollector(Clock.DEFAULT)
        ).setVodPlaybackSpeedControl(playbackSpeedControlFactory.createVodPlaybackSpeedControl())
            .setLivePlaybackSpeedControl(playbackSpeedControlFactory.createLivePlaybackSpeedControl())
            .setReleaseTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .experimentalSetForegroundModeTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .build()
        this.drmSessionManagerProvider = drmSessionManagerProvider

        player.addAnalyticsListener(playbackClock.timelineChangedListener)
        this.eventSubscriptionManager = eventSubscriptionManager
        register(context)
    }

    private val eventSubscriptionManager: EventSubscriptionManager?

    internal constructor(
        context: Context,
        renderersFactory: RenderersFactory,
        trackSelector: TrackSelector,
        eventSubscriptionManager: EventSubscriptionManager?,
        playbackSpeedControlFactory: PlaybackSpeedControlFactory
    ) {
        // Builder defaults supply the media source factory, load control and bandwidth meter. Only
        // renderers, track selection and speed control are overridden.
        player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setVodPlaybackSpeedControl(playbackSpeedControlFactory.createVodPlaybackSpeedControl())
            .setLivePlaybackSpeedControl(playbackSpeedControlFactory.createLivePlaybackSpeedControl())
            .setReleaseTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .experimentalSetForegroundModeTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .build()
        drmSessionManagerProvider = null

        player.addAnalyticsListener(playbackClock.timelineChangedListener)
        this.eventSubscriptionManager = eventSubscriptionManager
        register(context)
    }

    internal constructor(context: Context, eventSubscriptionManager: EventSubscriptionManager?) {
        // Every component comes from the builder's defaults; only the two timeouts are set.
        player = ExoPlayer.Builder(context)
            .setReleaseTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .experimentalSetForegroundModeTimeoutMs(DEFAULT_RELEASE_TIMEOUT_MS)
            .build()
        drmSessionManagerProvider = null

        player.addAnalyticsListener(playbackClock.timelineChangedListener)
        this.eventSubscriptionManager = eventSubscriptionManager
        register(context)
    }

    /**
     * Each building constructor calls this last, after eventSubscriptionManager is assigned,
     * because the receiver setup reads that field.
     */
    private fun register(context: Context) {
        player.addAnalyticsListener(playbackClock.timelineChangedListener)
        eventSubscriptionManager?.let {
            // register() starts the receiver at once. Each capability change is wrapped in an
            // AudioCapabilitiesChangedEvent and handed to the subscription manager, and release
            // later unregisters the receiver.
            audioCapabilitiesReceiver = AudioCapabilitiesReceiver(context) { audioCapabilities ->
                it.handleEvent(AudioCapabilitiesChangedEvent(audioCapabilities))
            }.apply { register() }
        }
    }

    internal val defaultPositionMs: Long
        get() = playbackClock.defaultPositionMs

    /**
     * Takes a prebuilt player. The timeline listener and audio receiver are attached only when a
     * context is passed, so without one the PlaybackClock gets no timeline updates from this
     * player.
     */
    @VisibleForTesting
    constructor(
        player: ExoPlayer,
        drmSessionManagerProvider: DrmSessionManagerProvider?,
        eventSubscriptionManager: EventSubscriptionManager? = null,
        context: Context? = null
    ) {
        this.drmSessionManagerProvider = drmSessionManagerProvider
        this.eventSubscriptionManager = eventSubscriptionManager
        this.player = player
        context?.let {
            register(context)
        }
    }

    internal fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    internal fun setVideoView(view: View) {

        // Any other View type fails here with IllegalArgumentException before the player or
        // videoView is touched.
        require(view is SurfaceView || view is TextureView) {
            "ExoWrapper may only set a SurfaceView or TextureView for its Video View"
        }

        if (view is SurfaceView) {
            player.setVideoSurfaceView(view)
        } else if (view is TextureView) {
            player.setVideoTextureView(view)
        }

        videoView = view
    }

    internal fun clearVideoSurface() {
        player.clearVideoSurface()
        videoView = null
    }

    /**
     * true selects EXACT, false CLOSEST_SYNC and null DEFAULT. The parameters stay on the player,
     * so each call replaces the previous choice; seekTo(30000, false) may land on a sync frame
     * near 30 s rather than on it.
     */
    internal fun seekTo(positionMs: Long, exact: Boolean? = null) {
        player.setSeekParameters(
            when (exact) {
                true -> SeekParameters.EXACT
                false -> SeekParameters.CLOSEST_SYNC
                else -> SeekParameters.DEFAULT
            }
        )
        player.seekTo(positionMs)
    }

    internal val contentPosition: Long
        get() = player.contentPosition

    /**
     * Becomes true once prepared media has produced a timeline. An unprepared player, or one whose
     * items were cleared, reports Timeline.EMPTY.
     */
    internal val isPlayerActive: Boolean
        get() = player.currentTimeline != Timeline.EMPTY

    // Retrieves the elapsed presentation time for the current player
    internal fun getElapsedPresentationTimeMs(): Long {
        return playbackClock.getElapsedPresentationTimeMs()
    }

    internal fun getClockForLogging(): String {
        return playbackClock.toString()
    }

    internal fun getSeekableTimeRange(): SeekableTimeRange {
        return playbackClock.getSeekableTimeRange()
    }

    internal val currentWindowIndex: Int
        get() = player.currentMediaItemIndex

    /**
     * No local copy is kept, so reads always reflect the player's current flag.
     */
    internal var playWhenReady: Boolean
        set(value) {
            player.playWhenReady = value
        }
        get() = player.playWhenReady

    internal fun getVolume(): Float {
        return player.volume
    }

    internal fun setVolume(value: Float) {
        player.volume = value
    }

    internal fun addAnalyticsListener(listener: AnalyticsListener) {
        player.addAnalyticsListener(listener)
    }

    /**
     * A playlist replaces whatever media items the player already holds and is not stored in
     * currentMediaSource, so retry() has nothing to replay for it. A single source replaces the
     * player's media; an empty provider throws instead.
     */
    internal fun prepareMediaSource(mediaSourceProvider: MediaSourceProvider) {
        if (mediaSourceProvider is PlaylistMediaSourceProvider) {
            playlistMediaSources = mediaSourceProvider.getMediaSources()
            // With no single source stored, release also finds nothing and skips the DRM session
            // manager release.
            currentMediaSource = null
            val mediaSources = playlistMediaSources
            player.setMediaSources(mediaSources!!)
            player.prepare()
        } else {
            // Only the first source of a non-playlist provider is used; any further sources are
            // ignored.
            val currentMediaSource = mediaSourceProvider.getMediaSources().firstOrNull()
            if (currentMediaSource != null) {
                this.currentMediaSource = currentMediaSource
                player.setMediaSource(currentMediaSource)
                player.prepare()
            } else {
                throw IllegalArgumentException("MediaSourceProvider did not provide MediaSource!")
            }
        }
    }

    /**
     * Re-prepares the stored single source, and returns null when there is none (after stop,
     * release or playlist preparation). With reset true playback restarts at index 0 at the
     * default position (TIME_UNSET). With reset false, C.INDEX_UNSET tells ExoPlayer not to reset
     * the current position.
     */
    internal fun retry(reset: Boolean): Unit? {
        return currentMediaSource?.let {
            player.setMediaSources(listOf(it), if (reset) 0 else C.INDEX_UNSET, C.TIME_UNSET)
            player.prepare()
        }
    }

    /**
     * Dropping currentMediaSource makes later retry calls return null. With reset, the media items
     * are also removed, so the timeline becomes empty and isPlayerActive turns false.
     */
    internal fun stop(reset: Boolean = false) {
        currentMediaSource = null
        player.stop()
        subtitleView?.resetCues()
        if (reset) {
            player.clearMediaItems()
        }
    }

    /**
     * ExoPlayer reports C.TIME_UNSET, a negative value, when the duration is unknown, so both
     * unknown and zero durations fall back. For example, TIME_UNSET with parsedManifestDuration
     * 3600000 returns 3600000.
     */
    internal fun getContentDuration(): Long {
        val contentDuration = player.contentDuration
        if (contentDuration > 0) {
            return contentDuration
        }
        // The duration can be 0 at the beginning,
        // so we fall back to the parsed manifest duration
        return parsedManifestDuration
    }

    /**
     * Set by callers outside this class and stays 0 if never set, in which case getContentDuration
     * can return 0.
     */
    internal var parsedManifestDuration: Long = 0L

    internal val currentPosition: Long
        get() = player.currentPosition

    internal val playbackState: Int
        get() = player.playbackState

    /**
     * Without a dynamic bookmark, or when the current source is not DASH, this is an ordinary seek
     * that also resets the seek parameters to DEFAULT. A DASH source instead receives the bookmark
     * as its window default start position in microseconds, so 90000 ms becomes 90000000.
     */
    internal fun setStartPosition(useDynamicBookmark: Boolean, resumePositionMs: Long) {
        if (!useDynamicBookmark) {
            seekTo(resumePositionMs)
        } else if (useDynamicBookmark) {
            if (currentMediaSource != null && currentMediaSource is DashMediaSource) {
                (currentMediaSource as DashMediaSource).setWindowDefaultStartPosition(Util.msToUs(resumePositionMs))
            } else {
                seekTo(resumePositionMs)
            }
        }
    }

    internal fun getBufferedPositionMs(): Long {
        return player.contentBufferedPosition
    }

    /**
     * ensureUpdated syncs the counters before renderedOutputBufferCount is read. The method
     * returns 0 when no video decoder counters exist.
     */
    internal fun getRenderedFramesCount(): Int {

        // This call returns null if the player was not initialized
        val videoRenderer = player.videoDecoderCounters
        return if (videoRenderer != null) {
            videoRenderer.ensureUpdated()
            videoRenderer.renderedOutputBufferCount
        } else {
            0
        }
    }

    /**
     * The four callbacks share one listener object. No reference to it is kept, so this class
     * cannot remove it later.
     */
    internal fun addListener(
        onTimelineChangedFn: (HelioTimeline, Int) -> Unit,
        onPlaybackStateChanged: (Int) -> Unit,
        onPlayerErrorFn: (Exception) -> Unit,
        onPositionDiscontinuityFn: (Int) -> Unit
    ) {
        player.addListener(
            ExoWrapperAddListenerClosure(
                onTimelineChangedFn,
                onPlaybackStateChanged,
                onPlayerErrorFn,
                onPositionDiscontinuityFn
            )
        )
    }

    /**
     * C.TIME_UNSET, reported when no live offset applies (for example non-live content), becomes
     * null for callers.
     */
    internal fun getCurrentLiveOffset(): Long? {
        val offset = player.currentLiveOffset
        return if (offset == C.TIME_UNSET) null else offset
    }

    internal fun getRendererType(rendererIndex: Int): Int {
        return player.getRendererType(rendererIndex)
    }

    internal fun getDuration(): Long {
        return player.duration
    }

    internal fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    /**
     * A new Handler is created on each call. Runnables posted to it run on the player's playback
     * thread.
     */
    internal fun getPlaybackHandler(): Handler {
        return Handler(player.playbackLooper)
    }

    internal fun experimentalAdStallResiliency(enabled: Boolean) {
        @Suppress("EXPERIMENTAL_API_USAGE")
        player.experimentalSetAdStallResiliency(enabled)
    }

    internal fun createMessage(target: PlayerMessage.Target): PlayerMessage {
        return player.createMessage(target)
    }

    /**
     * Detaches the previous view first, so at most one subtitle view listens to the player;
     * passing null leaves none attached.
     */
    internal fun addSubtitleView(view: HelioSubtitleView?) {
        removeSubtitleView(this.subtitleView)
        this.subtitleView = view
        if (view != null) {
            player.addListener(view)
        }
    }

    /**
     * Clears the stored view whichever view is passed, but unregisters only the view given as the
     * argument.
     */
    internal fun removeSubtitleView(view: HelioSubtitleView?) {
        this.subtitleView = null
        if (view != null) {
            player.removeListener(view)
        }
    }

    internal fun setSubtitleOffsetFromBottom(offsetInPixels: Int) {
        subtitleView?.setVerticalOffset(offsetInPixels)
    }

    @set:VisibleForTesting
    internal var subtitleView: HelioSubtitleView? = null

    companion object {
        /**
         * Used as both the release timeout and the foreground-mode timeout of every player built
         * here.
         */
        private const val DEFAULT_RELEASE_TIMEOUT_MS = 3500L
    }

    /**
     * Does nothing when no subtitle view is attached. The style is always applied; the fixed text
     * size is set only when textSize is non-null, with textSizeUnit passed through unchanged.
     */
    internal fun setSubtitleAppearance(
        styleCompat: CaptionStyleCompat,
        textSize: Float?,
        textSizeUnit: Int = 1
    ) {
        subtitleView?.let {
            it.setAppearance(styleCompat)
            textSize?.let { fontSize ->
                it.setFixedTextSize(textSizeUnit, fontSize)
            }
        }
    }

    internal fun setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle: Boolean) {
        subtitleView?.setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle)
    }

    /**
     * Checks whether any event in any event stream of the current DASH period has message data
     * that, decoded as UTF-8, contains signal as a substring. A non-DASH manifest, a missing
     * period or absent event streams all yield false.
     */
    internal fun periodContainsSignal(signal: String) =
        (player.currentManifest as? DashManifest)
            ?.getPeriod(player.currentPeriodIndex)?.let {
                it.eventStreams?.any { eventStream ->
                    eventStream.events.any { event ->
                        String(event.messageData).contains(signal)
                    }
                }
            } ?: false

    /**
     * The DRM session manager is released before the player. A RuntimeException from unregistering
     * the audio receiver is swallowed, so player.release() still runs, and subtitle cues are reset
     * last.
     */
    internal fun release() {
        currentMediaSource?.let {
            val manager = drmSessionManagerProvider?.get(it.mediaItem)
            manager?.release()
        }
        currentMediaSource = null

        try {
            audioCapabilitiesReceiver?.unregister()
        } catch (ignore: RuntimeException) {
        }

        player.release()
        subtitleView?.resetCues()
    }

    /**
     * Hands the underlying ExoPlayer to the ads loader so it drives the player directly; the live
     * preroll handler below gets it the same way.
     */
    internal fun attachToAdsLoader(adsLoader: HelioAdsLoader) {
        adsLoader.setPlayer(player)
    }

    internal fun attachToLivePrerollAdEventHandler(prerollAdEventHandler: LivePrerollEventHandler) {
        prerollAdEventHandler.setPlayer(player)
    }

    /**
     * The audio listener is adapted into an analytics listener, so its callbacks arrive through
     * the player's analytics pipeline.
     */
    internal fun addAudioListener(listener: AudioListener) {
        player.addAnalyticsListener(ExoWrapperAddAudioListenerClosure(listener))
    }
}
