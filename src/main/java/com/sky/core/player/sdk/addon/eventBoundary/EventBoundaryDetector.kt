package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData

/**
 * Follows the event boundaries in a live stream's timed metadata during a session and tells its [Callback] of
 * each new event, or that the expected event data stopped coming.
 */
interface EventBoundaryDetector {
    fun start(callback: Callback?, containsMandatoryPinEvents: Boolean)
    fun stop()
    fun onAdBreakStarted()
    fun onAdBreakEnded()
    fun onCurrentTimeUpdated(currentPlayPosition: Long)
    fun onTimedMetaData(timedTextMetaData: String, shouldHandlePlainTags: Boolean)

    interface Callback {
        fun onEventBoundaryDetected(eventData: CommonEventData, isPinnedEvent: Boolean)
        fun onEventBoundaryError()
    }
}
