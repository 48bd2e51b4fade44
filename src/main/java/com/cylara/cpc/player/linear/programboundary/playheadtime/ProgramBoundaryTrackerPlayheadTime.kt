/*
 * Detects when a linear program hands over to the next one and tells the listeners the next
 * program's tmsId, either from a manifest program-start event or when a playhead tick passes the
 * current program's end time. Every public callback only schedules work on the given scheduler,
 * and the state, program queue, lastTms and last report time are all read and written inside those
 * tasks. onPlayerPlay moves from idle to an active state holding a Trackable,
 * onNextProgramAuthorized replaces that Trackable, and onPlayerStop returns to idle. Both firing
 * paths go through fireTrackable, which suppresses repeats by the Trackable's fired flag, by
 * lastTms and by an optional minimum interval.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.reactive.PlayerSchedulers
import io.reactivex.Scheduler
import app.logging.Log2
import tasks.TaskRunner
import java.util.LinkedList
import java.util.Queue

private const val TAG = "ProgramBoundaryTrackerP"

/**
 * Listeners are called on the scheduler in the order given. A maxProgramBoundaryFrequencySec of
 * zero or less turns off the minimum interval between reports, and
 * skipReportingProgramBoundaryWithSameTmsIds decides whether fireTrackable drops a report whose
 * next tmsId equals lastTms.
 */
class ProgramBoundaryTrackerPlayheadTime(
    private val playheadTickInMs: Long = 500L, // defaults to 500ms
    private val scheduler: Scheduler = PlayerSchedulers.analytics,
    private val skipReportingProgramBoundaryWithSameTmsIds: Boolean,
    private val maxProgramBoundaryFrequencySec: Int,
    vararg listeners: ProgramBoundaryTracker.OnNextProgramStartListener
) : ProgramBoundaryTracker {

    /**
     * Wall-clock millis of the last report; starting at 0 lets the first report pass the interval
     * check.
     */
    private var lastProgramReportTime = 0L

    // make a defensive copy
    private val listeners = java.util.ArrayList<ProgramBoundaryTracker.OnNextProgramStartListener>()
        .apply { addAll(listeners) }

    // only read and written from tasks run on the scheduler
    private var state: State = StateIdle

    // for tracking last seen TMS ID to prevent the same event report twice
    private var lastTms = ""

    /**
     * Programs seen since the last play, oldest first, used to reject an authorized program that
     * is already known; onNextProgramAuthorized caps it at 24.
     */
    private val programsQueue: Queue<Program> = LinkedList()

    /**
     * Runs whatever the current state is, so an authorization received while idle also makes the
     * tracker active. A media without nextTmsId replaces any active Trackable with an inactive
     * failure state.
     */
    override fun onNextProgramAuthorized(media: Media.Linear) {
        TaskRunner.run(scheduler) {
            val state = this.state

            Log2.d(TAG, "[onNextProgramAuthorized] #newProgram; media: %s, state: %s", media, state)

            // a linear program without nextTmsId can't be tracked
            if (media.nextTmsId == null) {
                // failing scenario
                Log2.t(TAG, "[onNextProgramAuthorized] #newProgram; rejected (nextTmsId is null): %s", media)
                publishState(StateStartedInactive(FailedCauseBrokenLinear(media)))
                return@run
            }

            val program = Program(media.tmsId, media.endTime)

            // Relies on Program equality; a repeat leaves the current Trackable, including its
            // fired flag, untouched.
            if (programsQueue.contains(program)) {
                Log2.t(TAG, "[onNextProgramAuthorized] #newProgram; rejected (has program): %s", program)
                return@run
            }

            // keep at most 24 known programs
            programsQueue.offer(program)
            // Example: offering a 25th program gives size 25, so poll removes the oldest and 24
            // remain.
            if (programsQueue.size > 24) {
                val some = programsQueue.poll()
                Log2.w(TAG, "[onNextProgramAuthorized] #newProgram; programsQueue.poll: %s", some)
            }

            // A fresh Trackable with fired false replaces the previous one, so the new program can
            // fire once.
            val trackable = Trackable(current = program, nextTmsId = media.nextTmsId, fired = false)
            publishState(StateStartedActive(trackable))
        }
    }

    override fun onPlayerPlay(
        masterManifestUri: String,
        media: Media
    ) {
        TaskRunner.run(scheduler) {
            val state = this.state
            Log2.d(
                TAG,
                "[onPlayerPlay] #newProgram; programsQueue.size: %s, media: %s, state: %s",
                programsQueue.size,
                media,
                state
            )

            // Only a play from idle sets tracking up; a second play while started is ignored until
            // onPlayerStop.
            if (state !is StateIdle) {
                Log2.t(TAG, "[onPlayerPlay] #newProgram; rejected (state is not Idle): %s", state)
                return@run
            }

            if (media !is Media.Linear) {
                // failing scenario
                Log2.t(TAG, "[onPlayerPlay] #newProgram; rejected (media is not Linear): %s", media)
                publishState(StateStartedInactive(FailedCauseNonLinear(media)))
                return@run
            }

            if (media.nextTmsId == null) {
                // failing scenario
                Log2.t(TAG, "[onPlayerPlay] #newProgram; rejected (nextTmsId is null): %s", media)
                publishState(StateStartedInactive(FailedCauseBrokenLinear(media)))
                return@run
            }

            val program = Program(media.tmsId, media.endTime)
            // Clearing drops programs from an earlier session, so the duplicate check starts from
            // the playing program only. lastTms is not reset here.
            programsQueue.clear()
            programsQueue.offer(program)
            val trackable = Trackable(current = program, nextTmsId = media.nextTmsId, fired = false)
            publishState(StateStartedActive(trackable))
        }
    }

    override fun onManifestProgramStart(tmsId: String) {
        TaskRunner.run(scheduler) {
            val state = this@ProgramBoundaryTrackerPlayheadTime.state

            Log2.d(TAG, "[onManifestProgramStart] #newProgram; #manifestEvents; tmsId: '%s', state: %s", tmsId, state)

            // Because lastTms survives onPlayerStop and onPlayerPlay, the same tmsId arriving
            // after a restart is still ignored here.
            if (lastTms == tmsId) {
                Log2.i(
                    TAG,
                    "[onManifestProgramStart] #newProgram; repetitive newProgram detected: last TmsId equals to new TmsId: %s",
                    tmsId
                )
                return@run
            }

            // lastTms is updated before the state checks, so a rejected event still suppresses a
            // later repeat of the same tmsId.
            lastTms = tmsId

            if (state !is StateStarted) {
                Log2.t(TAG, "[onManifestProgramStart] #newProgram; rejected (state is not Started)")
                return@run
            }

            // In a started state that is not active, such as after a failure cause was published,
            // the event goes to the listeners directly, with no Trackable, fired flag or interval
            // check.
            if (state !is StateStartedActive) {
                Log2.t(
                    TAG,
                    "[onManifestProgramStart] #newProgram; force manifest event (state is not StartedActive): %s",
                    state
                )
                notifyOnProgramStart(ProgramBoundaryTracker.Reason.MANIFEST, tmsId)
                return@run
            }

            // An event for the program already playing is ignored; only the expected next tmsId
            // may fire.
            if (tmsId == state.ongoing.current.tmsId) {
                Log2.t(
                    TAG,
                    "[onManifestProgramStart] #newProgram; rejected (tmsId[%s] != nextTmsId[%s])",
                    tmsId,
                    state.ongoing.nextTmsId
                )
                return@run
            }

            if (tmsId != state.ongoing.nextTmsId) {
                Log2.t(
                    TAG,
                    "[onManifestProgramStart] #newProgram; rejected (tmsId[%s] != nextTmsId[%s])",
                    tmsId,
                    state.ongoing.nextTmsId
                )
                return@run
            }

            // The tmsId being reported now must not count as already reported inside fireTrackable.
            lastTms = ""
            fireTrackable(ProgramBoundaryTracker.Reason.MANIFEST, state.ongoing)
            // Restores lastTms whether or not fireTrackable fired, so a skipped report (already
            // fired or too soon) still makes a repeat of this tmsId return early above.
            lastTms = tmsId
        }
    }

    override fun onManifestProgramEnd(tmsId: String) {
        TaskRunner.run(scheduler, ProgramBoundaryTrackerPlayheadTimeOnManifestProgramEndClosure(tmsId))
    }

    override fun onManifestAdBreakEnd(tmsId: String) {
        TaskRunner.run(scheduler) {
            Log2.v(TAG, "[onManifestAdBreakEnd] #manifestEvents; tmsId: '%s'", tmsId)
        }
    }

    override fun onManifestAdBreakStart(tmsId: String) {
        TaskRunner.run(scheduler) {
            Log2.v(TAG, "[onManifestAdBreakStart] #manifestEvents; tmsId: '%s'", tmsId)
        }
    }

    override fun onManifestAdInstanceEnd() {
        TaskRunner.run(scheduler, ProgramBoundaryTrackerPlayheadTimeOnManifestAdInstanceEndClosure)
    }

    override fun onManifestAdInstanceStart() {
        TaskRunner.run(scheduler, ProgramBoundaryTrackerPlayheadTimeOnManifestAdInstanceStartClosure)
    }

    override fun onPlayerStop() {
        TaskRunner.run(scheduler) {
            val state = this@ProgramBoundaryTrackerPlayheadTime.state

            Log2.d(TAG, "[onPlayerStop] #newProgram; state: %s", state)

            // Stop from any other state returns to idle; the queue and lastTms are kept, and the
            // queue is cleared only by the next onPlayerPlay.
            if (state is StateIdle) {
                Log2.t(TAG, "[onPlayerStop] #newProgram; rejected (state is Idle)")
                return@run
            }

            Log2.d(TAG, "[onPlayerStop] #newProgram; no args")
            publishState(StateIdle)
        }
    }

    override fun onPlayerPlayheadTick(
        manifestProgramStartTimeMs: Long,
        deviceId: Long,
        currentPlayheadTimeInMs: Long,
        bufferedPlayheadTimeInMs: Long
    ) {
        TaskRunner.run(scheduler) {
            val state = this@ProgramBoundaryTrackerPlayheadTime.state

            // Ticks are ignored unless a Trackable is active.
            if (state !is StateStartedActive) {
                Log2.t(TAG, "[onPlayerPlayheadTick] #newProgram; rejected (state is not StartedActive): %s", state)
                return@run
            }

            // Checked on every tick once the playhead is past endTime; the fired flag keeps later
            // ticks from reporting again, while a fire dropped by the interval check is retried on
            // the next tick.
            if (currentPlayheadTimeInMs > state.ongoing.current.endTime) {
                Log2.w(TAG, "[onPlayerPlayheadTick] #newProgram; trackable hits boundary: %s", state)
                fireTrackable(ProgramBoundaryTracker.Reason.SCHEDULE, state.ongoing)
            }
        }
    }

    /**
     * Shared by the manifest and schedule paths, so whichever reaches the boundary first reports
     * it and the other is then stopped by fired or lastTms.
     */
    private fun fireTrackable(reason: ProgramBoundaryTracker.Reason, trackable: Trackable) {
        Log2.d(TAG, "[fireTrackable] #newProgram; reason: %s, trackable: %s", reason, trackable)

        if (trackable.fired) {
            Log2.t(TAG, "[fireTrackable] #newProgram; rejected (trackable already fired)", trackable)
            return
        }

        // With the flag false, a matching lastTms is only logged and the report goes ahead.
        if (lastTms == trackable.nextTmsId) {
            Log2.i(TAG, "[fireTrackable] #newProgram; should skip firing, lastTmsID == nextTmsId: %s", trackable)

            if (skipReportingProgramBoundaryWithSameTmsIds) {
                Log2.i(TAG, "[fireTrackable] #newProgram; skipping, lastTmsID == nextTmsId: %s", trackable)
                return
            }
        }

        val maxFrequencySec = maxProgramBoundaryFrequencySec
        // Example: 30 seconds gives 30000 ms; with a last report at time T, any fire before T +
        // 30000 is dropped and fired stays false.
        val timeFrame = maxFrequencySec * 1000

        if (maxFrequencySec > 0) {
            if (System.currentTimeMillis() - timeFrame < lastProgramReportTime) {
                Log2.i(TAG, "[fireTrackable] #newProgram; skipping: reporting too often: ", trackable)
                return
            }
        }

        // lastTms and the report time are set before the listeners run; fired is set only after
        // they return.
        lastTms = trackable.nextTmsId
        lastProgramReportTime = System.currentTimeMillis()
        notifyOnProgramStart(reason, trackable.nextTmsId)
        trackable.fired = true

        Log2.d(TAG, "[fireTrackable] #newProgram; fired: %s", trackable)
    }

    /**
     * Iterates the list copied at construction, so the set of listeners never changes.
     */
    private fun notifyOnProgramStart(reason: ProgramBoundaryTracker.Reason, nextTmsId: String) {
        Log2.v(TAG, "[notifyOnProgramStart] nextTmsId: '%s'", nextTmsId)

        for (listener in listeners) {
            listener.onNextProgramStart(reason, nextTmsId)
        }
    }

    private fun publishState(newState: State) {
        val oldState = this@ProgramBoundaryTrackerPlayheadTime.state

        // Publishing a state equal to the current one is a no-op, so repeated failures do not log
        // a transition.
        if (oldState == newState) {
            Log2.t(TAG, "[publishState] rejected (already in %s state)", newState)
            return
        }

        Log2.w(TAG, "[publishState] %s <= %s", newState, oldState)
        this@ProgramBoundaryTrackerPlayheadTime.state = newState
    }
}
