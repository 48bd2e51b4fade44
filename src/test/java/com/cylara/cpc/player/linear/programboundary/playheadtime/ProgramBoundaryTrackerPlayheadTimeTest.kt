/*
 * Each test gets a tracker with a 500 ms first argument and the trampoline scheduler, so scheduled
 * work runs synchronously on the calling thread. The tracker also gets false and -1 for the
 * same-id skip and frequency settings, and a listener that appends each reason and id to fired.
 * Each test first calls onPlayerPlay with a Media.Linear ending at 10 000 ms. It then drives the
 * tracker with playhead ticks, manifest program starts, authorization and stop, and compares fired
 * with the expected reports in order.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import android.app.Application
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker.Reason
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live player's program boundary: `BionicPlayer` makes this tracker with the
 * LaunchDarkly defaults (no same-id skip, no frequency limit) and, on each boundary it reports,
 * has the next program authorized. A boundary is reported once, by the schedule or the manifest,
 * whichever comes first, and only for the program announced as next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramBoundaryTrackerPlayheadTimeTest {

    /**
     * Ordered record of every boundary reported; assertions compare the whole list, so a duplicate
     * or out-of-order report fails.
     */
    private val fired = mutableListOf<Pair<Reason, String>>()
    private val tracker = ProgramBoundaryTrackerPlayheadTime(
        500L,
        Schedulers.trampoline(),
        false,
        -1,
        object : ProgramBoundaryTracker.OnNextProgramStartListener {
            override fun onNextProgramStart(reason: Reason, tmsId: String) {
                fired += reason to tmsId
            }
        }
    )

    /**
     * Sends zeros for the first two arguments and the same playhead value for the last two, so the
     * tests advance only this one value.
     */
    private fun tick(playheadMs: Long) = tracker.onPlayerPlayheadTick(0L, 0L, playheadMs, playheadMs)

    @Test
    fun scheduleFiresOncePastTheEndAndTheNextAuthorizedProgramIsTrackedAgain() {
        tracker.onPlayerPlay("https://live/master.m3u8", Media.Linear("ch", "EP1", "EP2", 0L, 10_000L))

        // At exactly 10 000 ms nothing fires, because the schedule boundary counts only once the
        // playhead is past the end, as the 10 001 tick shows.
        tick(10_000L)
        assertEquals(emptyList<Pair<Reason, String>>(), fired)
        tick(10_001L)
        // The later tick and a manifest start for EP2 add nothing after the schedule report, so
        // the boundary is reported once.
        tick(12_000L)
        tracker.onManifestProgramStart("EP2")
        assertEquals(listOf(Reason.SCHEDULE to "EP2"), fired)

        // Authorizing EP2 with EP3 as next arms the tracker for a boundary past 20 000 ms. A
        // manifest start for OTHER, which is not the announced next program, is ignored.
        tracker.onNextProgramAuthorized(Media.Linear("ch", "EP2", "EP3", 10_000L, 20_000L))
        tracker.onManifestProgramStart("OTHER")
        tick(20_001L)
        assertEquals(listOf(Reason.SCHEDULE to "EP2", Reason.SCHEDULE to "EP3"), fired)
    }

    @Test
    fun manifestStartOfTheNextProgramFiresBeforeTheScheduleAndOnlyOnce() {
        tracker.onPlayerPlay("https://live/master.m3u8", Media.Linear("ch", "EP1", "EP2", 0L, 10_000L))

        // A manifest start for the current program EP1 is not a boundary. EP2, the announced next
        // program, fires with MANIFEST, and the later schedule crossing at 10 001 adds nothing.
        tracker.onManifestProgramStart("EP1")
        tracker.onManifestProgramStart("EP2")
        tick(10_001L)
        assertEquals(listOf(Reason.MANIFEST to "EP2"), fired)
    }

    @Test
    fun withTheSameIdSkipTheManifestStartOfTheNextProgramStillFiresOnce() {
        // The settings match the shared tracker except that true turns on the same-id skip. The
        // listener appends to the same fired list.
        val skipping = ProgramBoundaryTrackerPlayheadTime(
            500L,
            Schedulers.trampoline(),
            true,
            -1,
            object : ProgramBoundaryTracker.OnNextProgramStartListener {
                override fun onNextProgramStart(reason: Reason, tmsId: String) {
                    fired += reason to tmsId
                }
            }
        )
        skipping.onPlayerPlay("https://live/master.m3u8", Media.Linear("ch", "EP1", "EP2", 0L, 10_000L))

        skipping.onManifestProgramStart("EP2")
        skipping.onPlayerPlayheadTick(0L, 0L, 10_001L, 10_001L)
        assertEquals(listOf(Reason.MANIFEST to "EP2"), fired)
    }

    @Test
    fun withoutANextProgramTheManifestStartsPassThroughUntilStop() {
        // With null as the next program, the tick at 10 001 reports nothing, while the first
        // manifest start of EP2 is reported. The repeat of EP2 is not reported, and neither is EP3
        // after onPlayerStop.
        tracker.onPlayerPlay("https://live/master.m3u8", Media.Linear("ch", "EP1", null, 0L, 10_000L))

        tick(10_001L)
        tracker.onManifestProgramStart("EP2")
        tracker.onManifestProgramStart("EP2")
        tracker.onPlayerStop()
        tracker.onManifestProgramStart("EP3")
        assertEquals(listOf(Reason.MANIFEST to "EP2"), fired)
    }
}
