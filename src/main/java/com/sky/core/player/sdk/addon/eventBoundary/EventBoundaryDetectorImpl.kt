package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.math.abs

/**
 * Tracks event boundaries from timed metadata and reports an error when expected event data stops
 * arriving for longer than the repeat period.
 */
class EventBoundaryDetectorImpl(
    kodein: DI,
    private val eventBoundaryTTMLParser: EventBoundaryTTMLParser,
    private val eventBoundaryParser: EventBoundaryParser,
    var enableEventBoundaryEnforcement: Boolean = false,
    private var eventBoundaryMaxRepeatPeriod: Long = 7000L,
) : EventBoundaryDetector {

    companion object {
        private const val SEEK_DETECTION_THRESHOLD = 2000L
        private const val UNINITIALIZED_TIME = -1L
    }

    private var callback: EventBoundaryDetector.Callback? = null
    private val job: Job by kodein.instance()
    private var lastDeliveredEventData: CommonEventData? = null
    private var currentPlayPosition: Long = 0L
    private val ioScope: CoroutineScope =
        kodein.direct.instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") + job

    // False while an ad break is playing
    private var inMainContent: Boolean = true
    private var containsMandatoryPinEvents: Boolean = false
    private var initialPlayPosition: Long? = null

    // To keep track of the player time when event data was last received
    // [UNINITIALIZED_TIME] marks the initial case
    private var playerTimeWhenLastEventDataReceived = UNINITIALIZED_TIME

    /**
     * Cancels the children of the shared job, so coroutines launched on ioScope after this point
     * still run.
     */
    private fun cancelPendingCallbacks() {
        job.cancelChildren()
    }

    private fun expectingEvents(): Boolean {
        return inMainContent && enableEventBoundaryEnforcement && containsMandatoryPinEvents
    }

    /**
     * False when nothing has been delivered yet; that first case is handled separately in
     * notifyClientIfNeeded.
     */
    private fun hasEventIdOrDurationChanged(eventData: CommonEventData): Boolean {
        return lastDeliveredEventData?.let {
            eventData.presentId != it.presentId || eventData.programmeDuration != it.programmeDuration
        } ?: false
    }

    /**
     * A jump of more than 2000 ms in either direction between updates counts as a seek, e.g. 10000
     * to 12500.
     */
    private fun hasSeekHappened(currentPositionInMillis: Long, referencePlayerPositionInMillis: Long): Boolean {
        return abs(referencePlayerPositionInMillis - currentPositionInMillis) > SEEK_DETECTION_THRESHOLD
    }

    /**
     * With a 7000 ms period and last data at 5000, position 12001 is late but 12000 is not; with
     * no reference position yet it never reports late.
     */
    private fun notReceivedWithinTimeLimit(currentTimeInMilliseconds: Long): Boolean {
        val isNotReceivedWithinTimeLimit = if (playerTimeWhenLastEventDataReceived != UNINITIALIZED_TIME) {
            // Subsequent case
            // Has player time elapsed after last received EventData more than eventBoundaryMaxRepeatPeriod?
            currentTimeInMilliseconds - playerTimeWhenLastEventDataReceived > eventBoundaryMaxRepeatPeriod
        } else {
            // Initial case
            // In this case initialPlayPosition holds the value of the initial player time
            // Has player time elapsed after the initial player time more than eventBoundaryMaxRepeatPeriod?
            initialPlayPosition?.let { currentTimeInMilliseconds - it > eventBoundaryMaxRepeatPeriod } ?: false
        }
        return isNotReceivedWithinTimeLimit
    }

    /**
     * Only a changed presentId or programmeDuration is delivered, so repeated tags for the same
     * event are dropped.
     */
    private fun notifyClientIfNeeded(lastDeliveredEventData: CommonEventData) {
        if (this.lastDeliveredEventData == null) {
            // First event, no previous event
            this.lastDeliveredEventData = lastDeliveredEventData
            callback?.onEventBoundaryDetected(lastDeliveredEventData, containsMandatoryPinEvents)
        } else if (hasEventIdOrDurationChanged(lastDeliveredEventData)) {
            // It's an event boundary
            this.lastDeliveredEventData?.previousEvent = null
            lastDeliveredEventData.previousEvent = this.lastDeliveredEventData
            this.lastDeliveredEventData = lastDeliveredEventData
            callback?.onEventBoundaryDetected(lastDeliveredEventData, containsMandatoryPinEvents)
        }
    }

    /**
     * TTML takes priority; plain tags are parsed only when allowed, and null means the metadata
     * was not recognised.
     */
    private fun parseTimedMetaData(timedTextMetaData: String, shouldHandlePlainTags: Boolean): List<CommonEventData>? {
        return when {
            eventBoundaryTTMLParser.canParse(timedTextMetaData) -> {
                eventBoundaryTTMLParser.parse(timedTextMetaData)
            }

            shouldHandlePlainTags -> {
                listOfNotNull(eventBoundaryParser.parse(timedTextMetaData))
            }

            else -> {
                null
            }
        }
    }

    private suspend fun queueCallback(eventData: CommonEventData) {
        // Waits the event's begin time before delivering, so the boundary is reported when the
        // event starts.
        delay(eventBoundaryTTMLParser.parseTime(eventData.beginTime))
        notifyClientIfNeeded(eventData)
    }

    private fun resetTimeOfLastEventDataReceived() {
        // Initial case
        // initialPlayPosition will hold the value of the next initial player time
        initialPlayPosition = null
        playerTimeWhenLastEventDataReceived = UNINITIALIZED_TIME
    }

    // Subsequent case
    private fun saveTimeOnNewEventData() {
        // Record the current player position
        playerTimeWhenLastEventDataReceived = currentPlayPosition
    }

    override fun onAdBreakEnded() {
        inMainContent = true
        resetTimeOfLastEventDataReceived()
    }

    override fun onAdBreakStarted() {
        inMainContent = false
    }

    /**
     * The seek check compares against the previous update, so it must run before
     * currentPlayPosition is overwritten.
     */
    override fun onCurrentTimeUpdated(currentPlayPosition: Long) {
        if (hasSeekHappened(currentPlayPosition, this.currentPlayPosition)) {
            // Seek has happened - cancel all coroutine jobs
            cancelPendingCallbacks()
            // set [playerTimeWhenLastEventDataReceived] to its initial state, this will act like there is no event data been received yet
            resetTimeOfLastEventDataReceived()
        } else {
            // Evaluating if we expect events and event has not been received for more than 'eventBoundaryMaxRepeatPeriod'
            if (expectingEvents() && notReceivedWithinTimeLimit(currentPlayPosition)) {
                // Repeats on every update while the limit stays exceeded, until new event data
                // arrives.
                callback?.onEventBoundaryError()
            }
        }

        // Recording the initial player position, only if not recorded yet
        if (initialPlayPosition == null) {
            initialPlayPosition = currentPlayPosition
        }
        this.currentPlayPosition = currentPlayPosition
    }

    override fun onTimedMetaData(timedTextMetaData: String, shouldHandlePlainTags: Boolean) {
        parseTimedMetaData(timedTextMetaData, shouldHandlePlainTags)?.let { eventDataList ->
            if (eventDataList.isNotEmpty()) {
                // Recorded at parse time rather than delivery, so delayed callbacks still count as
                // data received.
                saveTimeOnNewEventData()
                eventDataList.forEach { eventData ->
                    ioScope.launch {
                        queueCallback(eventData)
                    }
                }
            }
        }
    }

    override fun start(callback: EventBoundaryDetector.Callback?, containsMandatoryPinEvents: Boolean) {
        this.callback = callback
        // Without mandatory PIN events, expectingEvents stays false and no timeout error is
        // raised.
        this.containsMandatoryPinEvents = containsMandatoryPinEvents
    }

    override fun stop() {
        lastDeliveredEventData = null
        cancelPendingCallbacks()
        resetTimeOfLastEventDataReceived()
        // Reset to 0 so that any seek events are detected from the beginning
        // and not from the reference time of the previous content
        currentPlayPosition = 0L
    }
}
