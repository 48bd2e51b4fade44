/*
 * Feeds LivePrerollEventHandler the media item transitions the player would report and collects
 * the events it emits through a subscription manager that only records them. Preroll items come
 * from the DASH live preroll build strategy, so they carry the break and ad it attaches. The live
 * item is a plain URI item and ends the preroll. A handler may be given the data of an earlier
 * errored ad to resume from.
 */
package com.comcast.helio.ads.livepreroll

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.comcast.helio.ads.Ad
import com.comcast.helio.source.dash.DashUrlLivePrerollMediaSourceBuildStrategy
import com.comcast.helio.subscription.AdBreakCompleteEvent
import com.comcast.helio.subscription.AdBreakStartedEvent
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.LivePrerollCompleteEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live preroll's media items, as its DASH build strategy makes them, become ad break and ad
 * events as the player moves from one to the next and on to the live stream.
 */
@RunWith(RobolectricTestRunner::class)
class LivePrerollEventHandlerTest {

    private val events = mutableListOf<Event>()
    private val eventSubscriptionManager = object : EventSubscriptionManager {
        override fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) = Unit
        override fun <T : Event> removeEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) = Unit
        override fun handleEvent(event: Event) {
            events.add(event)
        }
        override fun release() = Unit
    }

    /**
     * Only the built source's media item is kept, and each ad's manifest and tag URLs follow from
     * its id.
     */
    private fun prerollItem(adBreakId: String, adId: String): MediaItem =
        DashUrlLivePrerollMediaSourceBuildStrategy(
            manifestUrl = "http://localhost/ads/$adId.mpd",
            dashMediaSourceFactory = DashMediaSource.Factory(DefaultHttpDataSource.Factory()),
            handler = Handler(Looper.getMainLooper()),
            listener = object : MediaSourceEventListener {},
            adBreakId = adBreakId,
            ad = Ad(adId, "http://localhost/ads/$adId.mpd", 10_000_000L, "http://localhost/tag/$adId")
        ).buildMediaSource().mediaItem

    /**
     * Built without preroll data, so the handler takes it as the live stream.
     */
    private val liveItem = MediaItem.fromUri("http://localhost/live.mpd")

    @Test
    fun aPrerollOfTwoAdsIsReportedAsOneBreak() {
        val handler = LivePrerollEventHandler(eventSubscriptionManager)

        // Entering the first ad through a playlist change opens the break and the ad; the
        // automatic move to a2 completes a1 and starts a2.
        handler.onMediaItemTransition(prerollItem("b1", "a1"), Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        handler.onMediaItemTransition(prerollItem("b1", "a2"), Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
        // Reaching the live item completes the last ad and the break, then reports the preroll
        // complete under the break's id.
        handler.onMediaItemTransition(liveItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)

        assertEquals(
            listOf(
                AdBreakStartedEvent("b1"),
                AdStartedEvent("b1", "a1"),
                AdCompleteEvent("b1", "a1"),
                AdStartedEvent("b1", "a2"),
                AdCompleteEvent("b1", "a2"),
                AdBreakCompleteEvent("b1"),
                LivePrerollCompleteEvent("b1"),
            ),
            events
        )
    }

    @Test
    fun aPrerollResumedAfterAnErroredAdReportsNoCompletionForThatAd() {
        // Resuming at a2 after the errored a1 opens no new break and reports no completion for a1.
        // The break and a2 are then closed as in a full preroll.
        val handler = LivePrerollEventHandler(eventSubscriptionManager, HelioErroredAdData("b1", "a1"))

        handler.onMediaItemTransition(prerollItem("b1", "a2"), Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        handler.onMediaItemTransition(liveItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)

        assertEquals(
            listOf(
                AdStartedEvent("b1", "a2"),
                AdCompleteEvent("b1", "a2"),
                AdBreakCompleteEvent("b1"),
                LivePrerollCompleteEvent("b1"),
            ),
            events
        )
    }
}
