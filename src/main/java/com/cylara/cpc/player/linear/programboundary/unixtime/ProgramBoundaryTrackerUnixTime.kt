/*
 * Tracks when the currently playing linear program ends and tells listeners that the next program
 * has started, either from a timer set to the program's end time or from a manifest program-start
 * signal. Every public entry point hands its work to TaskRunner.schedule with the same scheduler
 * the timer runs on. onPlayerPlay must come first, since it sets started and arms the first timer.
 * onNextProgramAuthorized then replaces the tracked program, and onPlayerStop cancels the timer
 * and clears state. Each Trackable notifies listeners at most once, whichever of timer or manifest
 * signal passes the checks first.
 */
package com.cylara.cpc.player.linear.programboundary.unixtime

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker.Reason
import com.cylara.cpc.player.reactive.PlayerSchedulers
import com.cylara.cpc.player.time.TimeProvider
import app.logging.Log2
import tasks.TaskRunner
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class ProgramBoundaryTrackerUnixTime(
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler = PlayerSchedulers.analytics,
    vararg listeners: ProgramBoundaryTracker.OnNextProgramStartListener,
) : ProgramBoundaryTracker {

    /**
     * The vararg listeners are copied into a list, and notifyOnProgramStart calls them in the
     * order they were passed.
     */
    private val listeners = ArrayList<ProgramBoundaryTracker.OnNextProgramStartListener>().apply { addAll(listeners) }
    private var disposable: Disposable? = null
    /**
     * This is the program whose end is awaited. Only scheduleProgramBoundaryEvent sets it, and
     * only when a timer is actually armed; stop clears it.
     */
    private var ongoing: Trackable? = null
    /**
     * This flag gates changeTrackable and fireProgramBoundaryEvent. start sets it and stop clears
     * it.
     */
    private var started = false

    /**
     * The manifest's tmsId goes through the same checks as the timer, so it notifies only when it
     * equals ongoing.nextTmsId. Once it has, the later timer for that program is rejected by the
     * fired flag.
     */
    override fun onManifestProgramStart(tmsId: String) = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onManifestProgramStart] #newProgram; tmsId: '%s'", tmsId)
        fireProgramBoundaryEvent(Reason.MANIFEST, tmsId)
    }

    /**
     * Ad break and ad instance callbacks are only logged and change no state.
     */
    override fun onManifestAdBreakStart(tmsId: String) = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onManifestAdBreakStart] #manifestEvents; tmsId: '%s'", tmsId)
    }

    override fun onManifestAdBreakEnd(tmsId: String) = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onManifestAdBreakEnd] #manifestEvents; tmsId: '%s'", tmsId)
    }

    override fun onManifestAdInstanceStart() = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onManifestAdInstanceStart] #manifestEvents; no args")
    }

    override fun onManifestAdInstanceEnd() = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onManifestAdInstanceEnd] #manifestEvents; no args")
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) = TaskRunner.schedule(scheduler) {
        // Non-linear media never calls start, so started stays false and later authorizations and
        // manifest events are rejected.
        if (media !is Media.Linear) {
            Log2.trace("ProgramBoundaryTrackerU", "[onPlayerPlay] #newProgram; rejected (media is not Linear): %s", media)
            return@schedule
        }

        Log2.t("ProgramBoundaryTrackerU", "[onPlayerPlay] #newProgram; media: %s", media)

        val trackable = Trackable(
            currentTmsId = media.tmsId,
            currentEndTime = media.endTime,
            nextTmsId = media.nextTmsId,
            fired = false
        )

        // If tracking is already started, start drops this trackable, so a second play without a
        // stop keeps the earlier tracking.
        start(trackable)
    }

    override fun onPlayerStop() = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onPlayerStop] #newProgram; no args")
        stop()
    }

    override fun onNextProgramAuthorized(media: Media.Linear) = TaskRunner.schedule(scheduler) {
        Log2.t("ProgramBoundaryTrackerU", "[onNextProgramAuthorized] #newProgram; media: %s", media)

        // The authorized media becomes the tracked program, so the program after it is used as nextTmsId.
        val trackable = Trackable(
            currentTmsId = media.tmsId,
            currentEndTime = media.endTime,
            nextTmsId = media.nextTmsId,
            fired = false
        )

        changeTrackable(trackable)
    }

    private fun changeTrackable(trackable: Trackable) {
        Log2.t("ProgramBoundaryTrackerU", "[changeTrackable] #newProgram; trackable: %s, ongoing: %s", trackable, this.ongoing)

        // Before onPlayerPlay, or after stop, an authorized program is ignored instead of arming a
        // timer.
        when {
            !started -> Log2.trace("ProgramBoundaryTrackerU", "[changeTrackable] #newProgram; rejected (not started)")
            else -> scheduleProgramBoundaryEvent(trackable)
        }
    }

    private fun fireProgramBoundaryEvent(reason: Reason, nextTmsId: String?) {
        Log2.t("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; reason: %s, nextTmsId: %s", reason, nextTmsId)

        // The checks run in order. For example, with ongoing current "A" and next "B": "A" is
        // rejected as still current, "C" is rejected as not the expected next, and "B" notifies
        // once. A repeated "B" then hits the fired check.
        when {
            !started -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (not Started)")
            ongoing == null -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (ongoing is null)")
            ongoing!!.nextTmsId == null -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (ongoing.nextTmsId is empty): %s", ongoing)
            nextTmsId == ongoing!!.currentTmsId -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (nextTmsId == ongoing.currentTmsId): %s", ongoing)
            nextTmsId != ongoing!!.nextTmsId -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (nextTmsId != ongoing.nextTmsId): %s", ongoing)
            ongoing!!.fired -> Log2.trace("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; rejected (already fired): %s)", ongoing)
            else -> {
                notifyOnProgramStart(reason, ongoing!!.nextTmsId!!)
                ongoing!!.fired = true
                Log2.t("ProgramBoundaryTrackerU", "[fireProgramBoundaryEvent] #newProgram; fired: %s", ongoing)
            }
        }
    }

    private fun notifyOnProgramStart(reason: Reason, nextTmsId: String) {
        Log2.v("ProgramBoundaryTrackerU", "[notifyOnProgramStart] nextTmsId: %s", nextTmsId)
        listeners.forEach { it.onNextProgramStart(reason, nextTmsId) }
    }

    private fun scheduleProgramBoundaryEvent(ongoing: Trackable) {
        Log2.t("ProgramBoundaryTrackerU", "[scheduleProgramBoundaryEvent] #newProgram; trackable: %s, ongoing: %s", ongoing, this.ongoing)

        // The delay is treated as milliseconds below. For example, endTime 1_000_000 with now
        // 940_000 gives 60_000 ms, a one-minute timer.
        val delay = ongoing.currentEndTime - timeProvider.now()

        when {
            // When the program has already ended or has no next id, nothing changes, so the
            // previous ongoing and its timer stay in effect.
            delay <= 0L -> Log2.trace("ProgramBoundaryTrackerU", "[scheduleProgramBoundaryEvent] #newProgram; rejected (delay is negative)")
            ongoing.nextTmsId == null -> Log2.trace("ProgramBoundaryTrackerU", "[scheduleProgramBoundaryEvent] #newProgram; rejected (trackable.nextTmsId is null): %s", ongoing)
            else -> {
                Log2.v("ProgramBoundaryTrackerU", "[scheduleProgramBoundaryEvent] #newProgram; will be fired in %s minutes (%s ms)", TimeUnit.MILLISECONDS.toMinutes(delay), delay)
                // The previous timer is disposed before the new one is created, so at most one
                // timer is pending, and it matches the ongoing value set here.
                this.ongoing = ongoing
                disposable?.dispose()
                // fires the boundary event once the current program's end time is reached
                disposable = Single.timer(delay, TimeUnit.MILLISECONDS, scheduler).subscribe { _ ->
                    fireProgramBoundaryEvent(Reason.SCHEDULE, ongoing.nextTmsId)
                }
            }
        }
    }

    private fun start(trackable: Trackable) {
        Log2.t("ProgramBoundaryTrackerU", "[start] #newProgram; trackable: %s", trackable)

        when {
            // A repeated start is ignored and does not replace the tracked program or its timer.
            started -> Log2.trace("ProgramBoundaryTrackerU", "[start] #newProgram; rejected (already started)")
            else -> {
                started = true
                scheduleProgramBoundaryEvent(trackable)
            }
        }
    }

    private fun stop() {
        when {
            !started -> Log2.trace("ProgramBoundaryTrackerU", "[stop] #newProgram; rejected (not started)")
            else -> {
                Log2.t("ProgramBoundaryTrackerU", "[stop] #newProgram; no args")
                // Disposing the timer keeps it from firing after stop. Clearing ongoing makes
                // later manifest events fail the null check until onPlayerPlay starts tracking
                // again.
                disposable?.dispose()
                started = false
                ongoing = null
            }
        }
    }
}
