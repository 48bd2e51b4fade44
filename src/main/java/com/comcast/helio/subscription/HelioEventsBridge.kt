/*
 * Translates media3 AnalyticsListener callbacks into Helio events and hands each one to the
 * EventSubscriptionManager it was built with. Most callbacks forward one event built from the
 * converted event time and their own arguments. A few keep state: frame rate and per-track-type
 * bitrate are remembered so only changes are sent. Playback state and play-when-ready are tracked
 * together, so a change in either yields one PlayStateChangedEvent plus buffering start/end and a
 * single play-started event. Player errors are sorted by ExoPlaybackException type before being
 * wrapped.
 */
package com.comcast.helio.subscription

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException

/**
 * Fields here are never reset, so one instance serves one playback lifetime; for example,
 * PlayStartedEvent can be sent at most once per instance.
 */
class HelioEventsBridge(private val eventSubscriptionManager: EventSubscriptionManager) :
    AnalyticsListener {

    /**
     * Starts at -1f, the value the frame-rate check treats as unknown, so the first known frame
     * rate is always reported.
     */
    private var lastFrameRate: Float = -1f
    /**
     * Keyed by track type; a missing key never equals a known bitrate, so the first known bitrate
     * of each type is reported.
     */
    private var lastBitrate: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * -1 means no playback state seen yet; onPlayWhenReadyChanged sends nothing until a real state
     * has arrived.
     */
    private var previousPlaybackState = -1
    private var previousPlayWhenReady = false
    /**
     * Cleared after the first PlayStartedEvent and never set back.
     */
    private var shouldReportStartEvent = true
    /**
     * Set on entering buffering and cleared on ready, so a buffering-ended event only follows an
     * earlier buffering-started one.
     */
    private var isBuffering = false

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // A load with no track format reports neither frame rate nor bitrate.
        mediaLoadData.trackFormat?.let { trackFormat ->
            if (trackFormat.frameRate != -1f && trackFormat.frameRate != lastFrameRate) {
                eventSubscriptionManager.handleEvent(
                    FrameRateEvent(
                        eventTime.toHelioEventTime(),
                        mediaLoadData
                    )
                )
                lastFrameRate = trackFormat.frameRate
            }
            val currentBitrate = trackFormat.bitrate
            // Report only a known bitrate that differs from the last one seen for this track type
            val isDifferentBitrate = currentBitrate != -1 &&
                    lastBitrate[mediaLoadData.trackType] != currentBitrate
            if (isDifferentBitrate) {
                // Stored before dispatch: video 2,000,000 then 2,000,000 gives one event, and a
                // later 3,000,000 gives a second, while audio bitrates are tracked under their own
                // key.
                lastBitrate[mediaLoadData.trackType] = currentBitrate
                eventSubscriptionManager.handleEvent(
                    BitrateChangedEvent(
                        eventTime.toHelioEventTime(),
                        currentBitrate,
                        mediaLoadData.trackType
                    )
                )
            }
        }
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // A seek is bracketed: STARTED goes out before the discontinuity event and PROCESSED after
        // it, all with the same event time; other reasons send only the discontinuity event.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            eventSubscriptionManager.handleEvent(
                SeekEvent(
                    SeekEvent.State.STARTED,
                    eventTime.toHelioEventTime()
                )
            )
        }
        eventSubscriptionManager.handleEvent(
            PositionDiscontinuityEvent(
                eventTime.toHelioEventTime(),
                reason
            )
        )
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            eventSubscriptionManager.handleEvent(
                SeekEvent(
                    SeekEvent.State.PROCESSED,
                    eventTime.toHelioEventTime()
                )
            )
        }
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        eventSubscriptionManager.handleEvent(
            TimelineChangedEvent(
                eventTime.toHelioEventTime(),
                reason
            )
        )
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        eventSubscriptionManager.handleEvent(TracksChangedEvent(eventTime.toHelioEventTime(), tracks))
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        eventSubscriptionManager.handleEvent(LoadingChangedEvent(eventTime.toHelioEventTime(), isLoading))
    }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
        // Only the speed is forwarded; the pitch in PlaybackParameters is not reported.
        eventSubscriptionManager.handleEvent(
            PlaybackSpeedChangedEvent(
                eventTime.toHelioEventTime(),
                playbackParameters.speed
            )
        )
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int,
                                      elapsedMs: Long
    ) {
        eventSubscriptionManager.handleEvent(
            DroppedFramesEvent(
                droppedFrames,
                elapsedMs,
                eventTime.toHelioEventTime()
            )
        )
    }

    @UnstableApi
    override fun onSurfaceSizeChanged(
        eventTime: AnalyticsListener.EventTime, width: Int,
        height: Int
    ) {
        // Unlike the other events, this one carries no event time.
        eventSubscriptionManager.handleEvent(SurfaceSizeChangedEvent(width, height))
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // A repeat of the same state is ignored; this callback has no play-when-ready argument, so
        // the last value seen is paired with the new state.
        if (state != previousPlaybackState) {
            internalPlayerStateChanged(
                eventTime,
                previousPlayWhenReady,
                state
            )
        }
        previousPlaybackState = state
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        // Pairs the new flag with the last known state. Example: state READY, flag false to true
        // gives a PlayStateChangedEvent with READY as both new and previous state, and, if no
        // start was reported yet, a PlayStartedEvent.
        if (playWhenReady != previousPlayWhenReady && previousPlaybackState != -1) {
            internalPlayerStateChanged(
                eventTime,
                playWhenReady,
                previousPlaybackState
            )
        }
        previousPlayWhenReady = playWhenReady
    }

    private fun internalPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean, state: Int
    ) {
        // previousPlaybackState still holds the old state here, because it is overwritten only at
        // the end of this method, so the event carries both new and previous states.
        eventSubscriptionManager.handleEvent(
            PlayStateChangedEvent(
                eventTime.toHelioEventTime(),
                playWhenReady,
                PlayerState.forInt(state),
                PlayerState.forInt(previousPlaybackState)
            )
        )
        // Only BUFFERING and READY send extra events; IDLE and ENDED send just the
        // PlayStateChangedEvent and leave isBuffering unchanged.
        when (state) {
            // Also reached when play-when-ready flips while already buffering, so another
            // buffering-started event can be sent carrying the new flag.
            Player.STATE_BUFFERING -> {
                isBuffering = true
                eventSubscriptionManager.handleEvent(
                    BufferingEvent(
                        true,
                        playWhenReady,
                        state,
                        eventTime.toHelioEventTime()
                    )
                )
            }
            Player.STATE_READY -> {
                if (isBuffering) {
                    isBuffering = false
                    eventSubscriptionManager.handleEvent(
                        BufferingEvent(
                            false,
                            playWhenReady,
                            state,
                            eventTime.toHelioEventTime()
                        )
                    )
                }
                // The start event needs READY and play-when-ready together, whichever of the two
                // arrives last.
                if (playWhenReady && shouldReportStartEvent) {
                    shouldReportStartEvent = false
                    eventSubscriptionManager.handleEvent(PlayStartedEvent(eventTime.toHelioEventTime()))
                }
            }
        }
        // Keeps the previous state correct for both callers, including onPlayWhenReadyChanged,
        // which does not store it itself.
        previousPlaybackState = state
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        eventSubscriptionManager.handleEvent(MetaDataEvent(eventTime.toHelioEventTime(), metadata))
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        val helioError =
            if (error is ExoPlaybackException) {
                // Each known type is wrapped with its matching cause getter; any other type
                // becomes an UnknownException holding a fixed IllegalStateException message.
                when (error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> SourceException(error.sourceException)
                    ExoPlaybackException.TYPE_RENDERER -> RendererException(error.rendererException)
                    ExoPlaybackException.TYPE_UNEXPECTED -> UnexpectedException(error.unexpectedException)
                    else -> UnknownException(IllegalStateException("No error or invalid error type from Media3."))
                }
            } else {
                // A PlaybackException that is not an ExoPlaybackException is wrapped whole,
                // without sorting by type.
                OtherPlaybackException(error)
            }
        eventSubscriptionManager.handleEvent(
            PlayerErrorEvent(eventTime.toHelioEventTime(), helioError)
        )
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        eventSubscriptionManager.handleEvent(
            LoadingCompletedEvent(
                eventTime.toHelioEventTime(),
                loadEventInfo,
                mediaLoadData
            )
        )
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        eventSubscriptionManager.handleEvent(
            LoadCanceledEvent(
                eventTime.toHelioEventTime(),
                loadEventInfo,
                mediaLoadData
            )
        )
    }

    /**
     * The wasCanceled flag is forwarded unchanged, so a canceled failed load still arrives as a
     * LoadErrorEvent here.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean
    ) {
        eventSubscriptionManager.handleEvent(
            LoadErrorEvent(
                eventTime.toHelioEventTime(),
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled
            )
        )
    }

    /**
     * Video codec, audio sink and audio codec errors all become WarningEvent rather than
     * PlayerErrorEvent, so subscribers can tell them apart only by the wrapped exception.
     */
    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        eventSubscriptionManager.handleEvent(
            WarningEvent(
                eventTime.toHelioEventTime(),
                videoCodecError
            )
        )
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        eventSubscriptionManager.handleEvent(
            WarningEvent(
                eventTime.toHelioEventTime(),
                audioSinkError
            )
        )
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        eventSubscriptionManager.handleEvent(
            WarningEvent(
                eventTime.toHelioEventTime(),
                audioCodecError
            )
        )
    }

    /**
     * DRM session errors get their own event type instead of WarningEvent.
     */
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        eventSubscriptionManager.handleEvent(
            DrmSessionManagerError(
                eventTime.toHelioEventTime(),
                error
            )
        )
    }

    // Not an AnalyticsListener callback of the served media3, which reports no buffer health.
    fun onBufferHealthChanged(
        eventTime: AnalyticsListener.EventTime,
        bufferedDurationMs: Long,
        minBufferMs: Long,
        maxBufferMs: Long
    ) {
        // The three durations are passed on as given; nothing checks that the buffered duration
        // lies between the minimum and maximum.
        eventSubscriptionManager.handleEvent(
            BufferHealthChangedEvent(
                eventTime.toHelioEventTime(),
                bufferedDurationMs,
                minBufferMs,
                maxBufferMs
            )
        )
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // Besides width and height, the unapplied rotation and pixel aspect ratio are passed on,
        // so subscribers can compute the displayed shape themselves.
        eventSubscriptionManager.handleEvent(VideoSizeChangedEvent(
            eventTime.toHelioEventTime(),
            videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
            videoSize.pixelWidthHeightRatio
        ))
    }
}
