/*
 * Tracks when the current linear program ends and tells listeners that the next program has
 * started. onPlayerPlay arms the tracker with a Trackable built from Linear media and starts a
 * timer for the time left until currentEndTime. onNextProgramAuthorized swaps in a new Trackable
 * and re-arms the timer, and onPlayerStop cancels it. All three callbacks go through
 * TaskRunner.execute with the same scheduler the timer uses. When the timer ends,
 * fireProgramBoundaryEvent re-checks the ongoing Trackable and notifies listeners at most once for
 * it.
 */
package com.cylara.cpc.player.linear.programboundary.time

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.Media.Linear
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker.OnNextProgramStartListener
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker.Reason
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker.Reason.SCHEDULE
import com.cylara.cpc.player.reactive.PlayerSchedulers
import com.cylara.cpc.player.time.TimeProvider
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.atomic.AtomicInteger
import logging.Log
import tasks.TaskRunner
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

private const val TAG = "ProgramBoundaryTrackerU"

/**
 * Shared counter that gives each Trackable a distinct, increasing default id.
 */
internal val idGenerator = AtomicInteger()

class ProgramBoundaryTimeBased(
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler = PlayerSchedulers.analytics,
    vararg listeners: OnNextProgramStartListener
) : ProgramBoundaryTracker {

    private val listeners = arrayListOf(*listeners)
    // The Trackable whose timer is pending; it is set only when a timer is scheduled and cleared
    // by stop.
    private var ongoing: Trackable? = null
    private var disposable: Disposable? = null
    // Gates changeTrackable and firing; start sets it and stop clears it.
    private var started = false

    internal fun changeTrackable(trackable: Trackable) {
        Log.debug(TAG, "[changeTrackable] #newProgram; trackable: %s, ongoing: %s", trackable, ongoing)
        // Program changes before onPlayerPlay or after onPlayerStop are dropped, so they cannot
        // arm a timer.
        if (!started) {
            Log.trace(TAG, "[changeTrackable] #newProgram; rejected (not started)")
            return
        }


        scheduleProgramBoundaryEvent(trackable)
    }

    private fun fireProgramBoundaryEvent(reason: Reason, nextTmsId: String?) {
        Log.debug(TAG, "[fireProgramBoundaryEvent] #newProgram; reason: %s, nextTmsId: %s", reason, nextTmsId)
        if (!started) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (not Started)")
            return
        }

        // The check uses the current ongoing value, not the Trackable the timer captured, so a
        // timer left over from a replaced program is filtered by the checks below.
        val trackable = ongoing
        if (trackable == null) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (ongoing is null)")
            return
        }

        if (trackable.nextTmsId == null) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (ongoing.nextTmsId is empty): %s", trackable)
            return
        }

        if (nextTmsId == trackable.currentTmsId) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (nextTmsId == ongoing.currentTmsId): %s", trackable)
            return
        }

        // If the timer captured next id "B" but ongoing now expects "C", the event is rejected.
        if (nextTmsId != trackable.nextTmsId) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (nextTmsId != ongoing.nextTmsId): %s", trackable)
            return
        }

        // The flag stops a second notification for the same Trackable.
        if (trackable.fired) {
            Log.trace(TAG, "[fireProgramBoundaryEvent] #newProgram; rejected (already fired): %s)", trackable)
            return
        }

        notifyOnProgramStart(reason, trackable.nextTmsId)
        trackable.fired = true
        Log.debug(TAG, "[fireProgramBoundaryEvent] #newProgram; fired: %s", trackable)
    }

    private fun notifyOnProgramStart(reason: Reason, nextTmsId: String) {
        Log.verbose(TAG, "[notifyOnProgramStart] nextTmsId: %s", nextTmsId)
        listeners.forEach {
            it.onNextProgramStart(reason, nextTmsId)
        }
    }

    private fun scheduleProgramBoundaryEvent(trackable: Trackable) {
        Log.debug(TAG, "[scheduleProgramBoundaryEvent] #newProgram; trackable: %s, ongoing: %s", trackable, ongoing)
        // For example, an end time of 1_000_000 and a current time of 940_000 give a delay of
        // 60_000 ms (1 minute). If the end has already passed, nothing is rescheduled, and the
        // earlier timer and ongoing stay as they were.
        val delayMs = trackable.currentEndTime - timeProvider.now()
        if (delayMs <= 0) {
            Log.trace(TAG, "[scheduleProgramBoundaryEvent] #newProgram; rejected (delay is negative)")
            return
        }

        // With no next program there is nothing to announce, so the earlier timer is also kept.
        if (trackable.nextTmsId == null) {
            Log.trace(TAG, "[scheduleProgramBoundaryEvent] #newProgram; rejected (trackable.nextTmsId is null): %s", trackable)
            return
        }

        Log.verbose(TAG, "[scheduleProgramBoundaryEvent] #newProgram; will be fired in %s minutes (%s ms)", MILLISECONDS.toMinutes(delayMs), delayMs)
        ongoing = trackable
        // The earlier timer is disposed before a new one is created, so only one timer is pending
        // at a time.
        disposable?.dispose()
        // fires once the current program's end time is reached
        val delaySingle = Single.timer(delayMs, MILLISECONDS, scheduler)
        // The lambda passes this Trackable's nextTmsId, which fireProgramBoundaryEvent compares
        // with ongoing.
        disposable = delaySingle.subscribe { fireProgramBoundaryEvent(SCHEDULE, trackable.nextTmsId) }
    }

    internal fun start(trackable: Trackable) {
        Log.debug(TAG, "[start] #newProgram; trackable: %s", trackable)
        // A play call while already started is ignored, so new media is tracked only after a stop
        // or through onNextProgramAuthorized.
        if (started) {
            Log.trace(TAG, "[start] #newProgram; rejected (already started)")
            return
        }

        started = true
        scheduleProgramBoundaryEvent(trackable)
    }

    private fun stop() {
        if (!started) {
            Log.trace(TAG, "[stop] #newProgram; rejected (not started)")
            return
        }

        Log.debug(TAG, "[stop] #newProgram; no args")
        disposable?.dispose()
        // Clearing both flags lets the next start begin fresh; listeners are kept.
        started = false
        ongoing = null
    }

    override fun onNextProgramAuthorized(media: Linear) {
        TaskRunner.execute(scheduler) {
            Log.debug(TAG, "[onNextProgramAuthorized] #newProgram; media: %s", media)
            changeTrackable(
                Trackable(
                    currentTmsId = media.tmsId,
                    currentEndTime = media.endTime,
                    nextTmsId = media.nextTmsId,
                    fired = false
                )
            )
        }
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        TaskRunner.execute(scheduler) {
            // Only Linear media has program end times and next ids to track.
            if (media !is Linear) {
                Log.trace(TAG, "[onPlayerPlay] #newProgram; rejected (media is not Linear): %s", media)
                return@execute
            }

            Log.debug(TAG, "[onPlayerPlay] #newProgram; media: %s", media)
            start(
                Trackable(
                    currentTmsId = media.tmsId,
                    currentEndTime = media.endTime,
                    nextTmsId = media.nextTmsId,
                    fired = false
                )
            )
        }
    }

    override fun onPlayerStop() {
        TaskRunner.execute(scheduler) {
            Log.debug(TAG, "[onPlayerStop] #newProgram; no args")
            stop()
        }
    }

}
