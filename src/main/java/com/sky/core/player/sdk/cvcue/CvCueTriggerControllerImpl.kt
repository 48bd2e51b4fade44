package com.sky.core.player.sdk.cvcue

import playhead.trigger.CueTrigger
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import playerutil.secondsToMillis

/**
 * Triggers are kept in a concurrent queue and every handler runs in a coroutine launched on scope,
 * so handlers never run inline with the caller and their order of completion is not fixed.
 */
class CvCueTriggerControllerImpl(private val scope: CoroutineScope) : CvCueTriggerController {

    override var playheadTriggers = ConcurrentLinkedQueue<CueTrigger>()

    private var lastReportedPlayheadRange: LongRange? = null

    override fun addAll(playheadTriggers: List<CueTrigger>) {
    }

    override fun clearAllTriggers() {
        playheadTriggers.clear()
    }

    override fun register(cvCueTrigger: CueTrigger): Boolean {
        add(cvCueTrigger)

        // if the play-head is currently within the cue's start->end time range then we
        // perform the entry handler immediately
        lastReportedPlayheadRange?.also { playheadRange ->
            val cueStartMillis = cvCueTrigger.cueWrapper.cueRange.first
            val cueEndMillis = cvCueTrigger.cueWrapper.cueRange.last

            // Only the start of the playhead range is checked, inclusive at both cue ends; e.g.
            // cue 10000..20000 ms with playhead 15000..15500 fires at once.
            if (cueStartMillis <= playheadRange.first && playheadRange.first <= cueEndMillis) {
                cvCueTrigger.cueWrapper.setCueActivityStates(true)

                // launch entry handler in separate coroutine
                scope.launch {
                    cvCueTrigger.entryHandler.invoke()
                    Logger.info(TAG) {
                        "fired entry handler ${cvCueTrigger.cueWrapper.cvCue}\nplay-head position ${playheadRange.first} cvCue range: ${cueStartMillis..cueEndMillis}\n"
                    }
                }
            }
        }

        return true
    }

    override fun isCueValid(cvCue: CvCue): Boolean {
        // valid if the client...
        // 1. cue has a non-blank Id
        // 2. cue has different start and end times
        // 3. cue with given Id value has not already been registered

        if (cvCue.id.isBlank()) {
            // invalid Id
            return false
        }

        // Equal or reversed start and end times give an empty or inverted cueRange, which could
        // never be entered.
        if (cvCue.startTime == cvCue.endTime) {
            // invalid start & end time
            return false
        }

        if (cvCue.endTime < cvCue.startTime) {
            // invalid start & end time
            return false
        }

        // Linear scan; a duplicate id is rejected because remove matches by id and would drop only
        // the first.
        playheadTriggers.forEach {
            // check if a cue has already been registered with this Id
            if (it.cueWrapper.id == cvCue.id) {
                return false
            }
        }

        return true
    }

    override fun notifyTriggersInPlayheadRange(range: LongRange): Boolean {

        Logger.debug(TAG) { "notifyTriggersInPlayheadRange: $range" }

        // check to see if we need to fire any Entry cues
        val entryTriggers = playheadTriggers.filter { it.shouldEnter(range) }
        // Entry flags are set before the handler coroutine starts, so a second notification
        // arriving first sees the cue as already entered.
        entryTriggers.forEach {
            it.cueWrapper.setCueActivityStates(true)
            // launch entry handler in separate coroutine
            scope.launch {
                it.entryHandler.invoke()
                Logger.info(TAG) {
                    "fired entry handler ${it.cueWrapper.cvCue} playhead range:$range"
                }
            }
        }

        // check to see if we need to fire any Exit cues
        val exitTriggers = playheadTriggers.filter { it.shouldExit(range) }
        // Exits are computed after entries against the same range, so one range can both enter and
        // exit a cue.
        exitTriggers.forEach {
            it.cueWrapper.setCueActivityStates(false)

            // launch exit & removal handler in separate coroutine
            scope.launch {
                it.exitHandler.invoke()
                Logger.info(TAG) {
                    "fired exit handler ${it.cueWrapper.cvCue} playhead range:$range"
                }
                // Removal runs inside the launched coroutine after exitHandler returns, so a
                // non-persistent trigger can still be in playheadTriggers, and be filtered again,
                // until that coroutine finishes.
                if (!it.cueWrapper.isPersistent) {
                    // if cue has a `persistent=false` we remove it immediately but only AFTER the
                    // exit handler has been called.
                    if (!remove(it.cueWrapper.id)) {
                        Logger.warn(TAG) { "persistent FALSE - failed to remove ${it.cueWrapper.cvCue}" }
                    } else {
                        Logger.info(TAG) { "persistent FALSE - removed ${it.cueWrapper.cvCue}" }
                    }
                }
            }
        }

        // Stored only after both passes, so register and shiftCueRegistrationStartTimeIfNeeded see
        // the latest range; before the first notification it is null and neither does anything
        // time-based.
        lastReportedPlayheadRange = range

        return true
    }

    override fun remove(cvCueId: String): Boolean {
        val cueToBeRemoved = playheadTriggers.firstOrNull { it.cueWrapper.id == cvCueId }
        cueToBeRemoved?.also {
            // Removes the first trigger with this id only.
            return playheadTriggers.remove(it)
        }
        return false
    }

    override fun shiftCueRegistrationStartTimeIfNeeded(clientCue: CvCue): Long? {
        // if the cue is in the past, we shift the registration start time to now if the cue's
        // tolerance is within playhead's current position.
        lastReportedPlayheadRange?.also { playheadPosition ->
            if (clientCue.startTime.secondsToMillis() < playheadPosition.first &&
                (clientCue.startTime + clientCue.timeTolerance).secondsToMillis() >= playheadPosition.first
            ) {
                // The cue's times are in seconds, like the start time this replaces.
                return playheadPosition.first.milliseconds.inWholeSeconds
            }
        }
        return null
    }

    override fun add(playheadTrigger: CueTrigger): Boolean {
        playheadTriggers.add(playheadTrigger)

        return true
    }

    companion object {
        val TAG: String = CvCueTriggerControllerImpl::class.java.simpleName
    }
}
