/*
 * Listens to media3 media source load events, logs each one at debug level, and tracks a video
 * loading state. Whenever that state changes, it publishes a VideoLoadStatusChangedEvent through
 * the EventSubscriptionManager. Only loads with track type C.TRACK_TYPE_VIDEO affect the state. A
 * started load sets Loading, while completed loads, canceled loads and errors flagged as canceled
 * set Idle. Reading is set only through onStartedReadingFromLoadingVideoChunk. The state starts at
 * Idle, so repeated Idle reports publish nothing.
 */
package com.comcast.helio.source

import android.util.Log
import androidx.media3.common.C
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.VideoLoadStatusChangedEvent
import java.io.IOException

class HelioMediaSourceEventListener(
    private val eventSubscriptionManager: EventSubscriptionManager
) : MediaSourceEventListener {
    /**
     * Holds the last reported status and is compared in setVideoLoadStatus to suppress duplicate
     * events.
     */
    private var videoLoadStatus: MediaLoadStatus = MediaLoadStatus.Idle

    companion object {
        /**
         * The tag used by every Log.d call in this listener.
         */
        const val TAG = "MediaSourceEvent"
    }

    private fun setVideoLoadStatus(status: MediaLoadStatus) {
        // Publishes only on a real transition, so Loading followed by Loading publishes once. The
        // field is written either way.
        if (videoLoadStatus != status) {
            eventSubscriptionManager.handleEvent(VideoLoadStatusChangedEvent(status))
        }
        videoLoadStatus = status
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        // Format changes are only logged and never touch the load status.
        Log.d(
            TAG,
            "onDownstreamFormatChanged," +
                " exoTrackType: ${mediaLoadData.trackType}," +
                " trackFormat: ${mediaLoadData.trackFormat}," +
                " trackSelectionReason: ${mediaLoadData.trackSelectionReason}," +
                " trackSelectionData: ${mediaLoadData.trackSelectionData}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                " mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}"
        )
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // A canceled video load returns the status to Idle before logging.
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) setVideoLoadStatus(MediaLoadStatus.Idle)
        Log.d(
            TAG,
            "onLoadCanceled," +
                " dataSpec: ${loadEventInfo.dataSpec}," +
                " dataType: ${mediaLoadData.dataType}," +
                " trackType: ${mediaLoadData.trackType}," +
                " trackFormat: ${mediaLoadData.trackFormat}," +
                " trackSelectedReason: ${mediaLoadData.trackSelectionReason}," +
                " trackSelectionData: ${mediaLoadData.trackSelectionData}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                " mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}," +
                " elapsedRealtimeMs: ${loadEventInfo.elapsedRealtimeMs}," +
                " loadDurationMs: ${loadEventInfo.loadDurationMs}," +
                " bytesLoaded:${loadEventInfo.bytesLoaded}"
        )
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // A completed video chunk returns the status to Idle, and the next onLoadStarted moves it
        // back to Loading and publishes again.
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) setVideoLoadStatus(MediaLoadStatus.Idle)
        Log.d(
            TAG,
            "onLoadCompleted," +
                " dataSpec: ${loadEventInfo.dataSpec}," +
                " dataType: ${mediaLoadData.dataType}," +
                " trackType: ${mediaLoadData.trackType}," +
                " trackFormat: ${mediaLoadData.trackFormat}," +
                " trackSelectedReason: ${mediaLoadData.trackSelectionReason}," +
                " trackSelectionData: ${mediaLoadData.trackSelectionData}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                " mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}," +
                " elapsedRealtimeMs: ${loadEventInfo.elapsedRealtimeMs}," +
                " loadDurationMs: ${loadEventInfo.loadDurationMs}," +
                " bytesLoaded:${loadEventInfo.bytesLoaded}"
        )
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Errors that were not canceled leave the status as Loading until a later callback changes
        // it. The error itself is passed to Log.d so its stack trace is logged.
        if (wasCanceled && mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) setVideoLoadStatus(MediaLoadStatus.Idle)
        Log.d(
            TAG,
            "onLoadError," +
                " dataSpec: ${loadEventInfo.dataSpec}," +
                " dataType: ${mediaLoadData.dataType}," +
                " trackType: ${mediaLoadData.trackType}," +
                " trackFormat: ${mediaLoadData.trackFormat}," +
                " trackSelectedReason: ${mediaLoadData.trackSelectionReason}," +
                " trackSelectionData: ${mediaLoadData.trackSelectionData}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                " mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}," +
                " elapsedRealtimeMs: ${loadEventInfo.elapsedRealtimeMs}," +
                " loadDurationMs: ${loadEventInfo.loadDurationMs}," +
                " bytesLoaded:${loadEventInfo.bytesLoaded}," +
                " wasCanceled: $wasCanceled",
            error
        )
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        // Loading is published only on a transition from Idle or Reading. retryCount is neither
        // logged nor used.
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) setVideoLoadStatus(MediaLoadStatus.Loading)
        Log.d(
            TAG,
            "onLoadStarted," +
                " dataSpec: ${loadEventInfo.dataSpec}," +
                " dataType: ${mediaLoadData.dataType}," +
                " trackType: ${mediaLoadData.trackType}," +
                " trackFormat: ${mediaLoadData.trackFormat}," +
                " trackSelectedReason: ${mediaLoadData.trackSelectionReason}," +
                " trackSelectionData: ${mediaLoadData.trackSelectionData}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                " mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}," +
                " elapsedRealtimeMs: ${loadEventInfo.elapsedRealtimeMs}"
        )
    }

    // The served media3's MediaSourceEventListener has no such callback, so nothing calls this yet.
    fun onStartedReadingFromLoadingVideoChunk(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        // Moves the status to Reading and publishes unless it is already Reading. Both parameters
        // are ignored.
        setVideoLoadStatus(MediaLoadStatus.Reading)
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        // Only logs; discarded upstream data does not change the video load status.
        Log.d(
            TAG,
            "onUpstreamDiscarded," +
                " trackType: ${mediaLoadData.trackType}," +
                " mediaStartTimeMs: ${mediaLoadData.mediaStartTimeMs}," +
                "mediaEndTimeMs: ${mediaLoadData.mediaEndTimeMs}"
        )
    }
}
