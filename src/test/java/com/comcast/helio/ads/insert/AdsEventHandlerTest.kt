/*
 * Drives AdsEventHandler with the player's (ad group, ad in group) reports, discontinuities and
 * insertion failures, and reads back the events it hands to a subscription manager that only
 * records them. Indices pick ids from adBreakIds and adIds, and -1, -1 with isPlayingAd false
 * stands for content. The completion callback logs each (group, ad) pair and answers markPlayed,
 * so a test can make an ad refuse to be marked played.
 */
package com.comcast.helio.ads.insert

import androidx.media3.common.Player
import com.comcast.helio.subscription.AdBreakCompleteEvent
import com.comcast.helio.subscription.AdBreakStartedEvent
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdInsertionFailureEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.EventSubscriptionManager
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The ad events Helio sends while a stream with inserted ads plays: as the player reports which ad
 * group and ad it is in, the handler turns the transitions into break/ad start and complete
 * events, once each, and starts afresh after a seek.
 */
class AdsEventHandlerTest {

    private class RecordingEvents : EventSubscriptionManager {
        val events = mutableListOf<Event>()
        override fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {}
        override fun <T : Event> removeEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {}
        override fun handleEvent(event: Event) {
            events += event
        }
        override fun release() {}
    }

    private val recorder = RecordingEvents()
    private val completed = mutableListOf<Pair<Int, Int>>()
    /**
     * Read each time the callback runs, so a test sets it before its first event.
     */
    private var markPlayed = true

    private val handler = AdsEventHandler(
        eventSubscriptionManager = recorder,
        adBreakIds = listOf("pre", "mid"),
        adIds = listOf(listOf("pre-1", "pre-2"), listOf("mid-1")),
        updatePlaybackStateOnAdComplete = { group, ad -> completed += group to ad; markPlayed },
    )

    @Test
    fun aBreakPlayedThroughGivesEachStartAndCompleteOnce() {
        handler.handleAdEvents(0, 0, isPlayingAd = true)
        // A repeated report of the same ad emits nothing new.
        handler.handleAdEvents(0, 0, isPlayingAd = true)
        handler.handleAdEvents(0, 1, isPlayingAd = true)
        // Back to content, pre-2 completes and then the break.
        handler.handleAdEvents(-1, -1, isPlayingAd = false)

        assertEquals(
            listOf(
                AdBreakStartedEvent("pre"),
                AdStartedEvent("pre", "pre-1"),
                AdCompleteEvent("pre", "pre-1"),
                AdStartedEvent("pre", "pre-2"),
                AdCompleteEvent("pre", "pre-2"),
                AdBreakCompleteEvent("pre"),
            ),
            recorder.events,
        )
        // The callback ran for each completed ad, in order.
        assertEquals(listOf(0 to 0, 0 to 1), completed)
    }

    @Test
    fun leavingAnAdThatCannotBeMarkedPlayedEndsTheBreakWithoutCompletingTheAd() {
        markPlayed = false
        handler.handleAdEvents(1, 0, isPlayingAd = true)
        // The callback's false answer withholds AdCompleteEvent for mid-1, yet leaving the ad
        // still closes the break.
        handler.handleAdEvents(-1, -1, isPlayingAd = false)

        assertEquals(
            listOf(AdBreakStartedEvent("mid"), AdStartedEvent("mid", "mid-1"), AdBreakCompleteEvent("mid")),
            recorder.events,
        )
    }

    @Test
    fun goingStraightIntoTheNextBreakClosesThePreviousOne() {
        handler.handleAdEvents(0, 1, isPlayingAd = true)
        recorder.events.clear()
        // Exactly four events. The old break's completion comes first and the rest may come in any
        // order, since containsAll does not check order.
        handler.handleAdEvents(1, 0, isPlayingAd = true)

        assertEquals(AdBreakCompleteEvent("pre"), recorder.events.first())
        assertTrue(recorder.events.containsAll(listOf(AdBreakStartedEvent("mid"), AdCompleteEvent("pre", "pre-2"), AdStartedEvent("mid", "mid-1"))))
        assertEquals(4, recorder.events.size)
    }

    @Test
    fun afterASeekTheSameAdsReportAgainButOtherDiscontinuitiesAreTransitions() {
        handler.handleAdEvents(0, 0, isPlayingAd = true)
        // The seek lands on the very ad already playing. The auto transition to it afterwards
        // starts the break and the ad again, so the seek made the handler forget where it was.
        handler.handleOnPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK, 0, 0, isPlayingAd = true)
        recorder.events.clear()

        handler.handleOnPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION, 0, 0, isPlayingAd = true)

        assertEquals(listOf(AdBreakStartedEvent("pre"), AdStartedEvent("pre", "pre-1")), recorder.events)
    }

    @Test
    fun aFailedAdIsReportedAndNeitherStartedNorCompleted() {
        val failure = IOException("no ad")
        handler.handleInsertionFailure(0, 0, failure)
        // pre-1 failed before it played, so jumping to pre-2 reports the failure instead of
        // starting or completing pre-1, and the callback is never called.
        handler.handleAdEvents(0, 1, isPlayingAd = true)

        assertEquals(
            listOf(
                AdBreakStartedEvent("pre"),
                AdInsertionFailureEvent("pre", "pre-1", failure),
                AdStartedEvent("pre", "pre-2"),
            ),
            recorder.events,
        )
        assertTrue(completed.isEmpty())
    }

    @Test
    fun aFailedFirstAdOfTheNextBreakMovesToThatBreakOnce() {
        // Gives the mid break two ads, so mid-1 can fail while mid-2 plays.
        val handler = AdsEventHandler(
            eventSubscriptionManager = recorder,
            adBreakIds = listOf("pre", "mid"),
            adIds = listOf(listOf("pre-1", "pre-2"), listOf("mid-1", "mid-2")),
            updatePlaybackStateOnAdComplete = { _, _ -> true },
        )
        val failure = IOException("no ad")
        handler.handleAdEvents(0, 1, isPlayingAd = true)
        recorder.events.clear()
        handler.handleInsertionFailure(1, 0, failure)
        // Across both calls the mid break starts once, after the pre break completes, and mid-1
        // appears only as a failure.
        handler.handleAdEvents(1, 1, isPlayingAd = true)

        assertEquals(
            listOf(
                AdBreakCompleteEvent("pre"),
                AdBreakStartedEvent("mid"),
                AdCompleteEvent("pre", "pre-2"),
                AdInsertionFailureEvent("mid", "mid-1", failure),
                AdStartedEvent("mid", "mid-2"),
            ),
            recorder.events,
        )
    }
}
