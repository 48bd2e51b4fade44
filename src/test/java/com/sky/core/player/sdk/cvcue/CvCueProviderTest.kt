/*
 * Registers cues with CvCueProviderImpl, drives CvCueTriggerControllerImpl with playhead ranges,
 * and records every listener callback in calls, so each test compares the exact sequence. Cue
 * times are in seconds and ranges in milliseconds, so a cue at 10 is reached by a range that
 * crosses 10_000.
 */
package com.sky.core.player.sdk.cvcue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A client's cue points through the SDK's cue provider, as a session's player reports the
 * playhead's move each tick (previous position to current position, in milliseconds).
 */
class CvCueProviderTest {

    private val calls = mutableListOf<String>()
    /**
     * Dispatchers.Unconfined runs the controller's work on the calling thread, so calls is
     * complete by the time each notify returns.
     */
    private val controller = CvCueTriggerControllerImpl(CoroutineScope(Dispatchers.Unconfined))
    private val provider = CvCueProviderImpl(controller).apply {
        setCvCueListener(object : CvCueListener {
            override fun onCueStarted(cvCue: CvCue) { calls += "started ${cvCue.id} ${cvCue.startTime}..${cvCue.endTime}" }
            override fun onCueEnded(cvCue: CvCue) { calls += "ended ${cvCue.id}" }
            override fun onCueFailedToRegister(cvCue: CvCue) { calls += "failed ${cvCue.id}" }
        })
    }

    /**
     * Cues are Custom with null as the fifth value, and are not persistent and have zero tolerance
     * unless a test says otherwise.
     */
    private fun cue(id: String, start: Long, end: Long, persistent: Boolean = false, tolerance: Long = 0) =
        CvCue(id, CvCueType.Custom, start, end, null, persistent, tolerance)

    @Test
    fun aCueStartsWhenThePlayheadReachesItAndEndsWhenItLeaves() {
        provider.registerCue(cue("a", start = 10, end = 20))

        // The range from 9 to 9.9 s stays before the cue. The next range crosses 10 s and starts
        // it, and the range from 10.4 to 15 s, inside the cue, adds nothing.
        controller.notifyTriggersInPlayheadRange(9_000L..9_900L)
        controller.notifyTriggersInPlayheadRange(9_900L..10_400L)
        controller.notifyTriggersInPlayheadRange(10_400L..15_000L)
        assertEquals(listOf("started a 10..20"), calls)

        // Crossing 20 s ends the cue.
        controller.notifyTriggersInPlayheadRange(15_000L..20_500L)
        assertEquals(listOf("started a 10..20", "ended a"), calls)
        // Not persistent: dropped once it has ended.
        assertFalse(provider.unregisterCue("a"))
    }

    @Test
    fun aSeekBackBeforeAPersistentCueEndsItAndPlayingItAgainStartsItAgain() {
        provider.registerCue(cue("p", start = 10, end = 20, persistent = true))

        controller.notifyTriggersInPlayheadRange(9_500L..10_500L)
        // A range whose first value is above its last is a backward move, here from 10.5 s to 2 s,
        // which lands before the cue's start.
        controller.notifyTriggersInPlayheadRange(10_500L..2_000L) // seek back
        controller.notifyTriggersInPlayheadRange(2_000L..12_000L) // seek forward into it
        // The persistent cue stays registered after ending, so entering it again starts it a
        // second time.
        assertEquals(listOf("started p 10..20", "ended p", "started p 10..20"), calls)
    }

    @Test
    fun invalidOrRepeatedCuesAreRefused() {
        // An end before its start, a blank id and an id already registered are each refused, and
        // each refusal reaches onCueFailedToRegister. The second recorded entry shows an id of one
        // space.
        assertFalse(provider.registerCue(cue("late", start = 20, end = 10)))
        assertFalse(provider.registerCue(cue(" ", start = 1, end = 2)))
        provider.registerCue(cue("b", start = 1, end = 2))
        assertFalse(provider.registerCue(cue("b", start = 3, end = 4)))
        assertEquals(listOf("failed late", "failed  ", "failed b"), calls)
    }

    @Test
    fun aCueAlreadyBehindThePlayheadButWithinItsToleranceStartsNowInSeconds() {
        // The playhead is placed at 30 s before any cue exists.
        controller.notifyTriggersInPlayheadRange(29_000L..30_000L)

        // The cue's start of 25 s is 5 s behind the playhead, within its 10 s tolerance.
        provider.registerCue(cue("t", start = 25, end = 35, tolerance = 10))

        // Moved to the playhead's second (29 s; it kept its 10 s length) and started at once.
        assertEquals(listOf("started t 29..39"), calls)
        // Ranges within 29 to 39 s add nothing. The moved cue ends on crossing 39 s, not at 35 s,
        // its old end.
        controller.notifyTriggersInPlayheadRange(30_000L..38_000L)
        controller.notifyTriggersInPlayheadRange(38_000L..39_500L)
        assertEquals(listOf("started t 29..39", "ended t"), calls)
    }
}
