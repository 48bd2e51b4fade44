/*
 * Checks how the VAST tracker turns playback positions into quartile callbacks. Each test hands it
 * one linear ad through trackAd, with the ad's start on the same clock as the positions, and then
 * feeds positions through updateProgress. The listener appends each callback to reached, so the
 * assertions check both order and count.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.TrackerCallbackListener
import com.solroria.videoadvertising.vast.models.VastLinearCreative
import com.solroria.videoadvertising.vast.models.VastTrackerModel
import com.solroria.videoadvertising.vast.models.VastTrackingEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VastTrackerTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every one.
     */
    private val reached = mutableListOf<String>()

    private val listener = object : TrackerCallbackListener {
        override fun firstQuartileReached(adId: String) { reached += "first:$adId" }
        override fun midpointReached(adId: String) { reached += "mid:$adId" }
        override fun thirdQuartileReached(adId: String) { reached += "third:$adId" }
    }

    /** A 20 s linear ad with one beacon (no URL) per quartile. */
    private fun linearAd(): VastLinearCreative = VastLinearCreative(hashMapOf()).apply {
        duration = 20.0
        trackingEvents = arrayOf("firstQuartile", "midpoint", "thirdQuartile")
            .map { VastTrackingEvent(hashMapOf("event" to it)) }
            .toTypedArray()
    }

    @Test
    fun eachQuartileIsReportedOnceAndInOrder() {
        val tracker = VastTrackerFactory.createVastTracker(listener)
        tracker.trackAd(VastTrackerModel("ad-1", linearAd(), arrayOf(), arrayOf(), startTime = 10.0))

        // The ad runs from 10 s to 30 s: quartiles at 15, 20 and 25 s.
        listOf(12.0, 15.5, 17.0, 19.9, 20.5, 23.0, 26.0, 29.0).forEach { tracker.updateProgress(it) }

        // 15.5 and 17.0 both lie past the first quartile, and 20.5 and 23.0 past the midpoint, yet
        // each callback comes only once; 19.9 is still before the midpoint.
        assertEquals(listOf("first:ad-1", "mid:ad-1", "third:ad-1"), reached)
    }

    @Test
    fun aLaterQuartileIsNotReportedBeforeTheEarlierOne() {
        val tracker = VastTrackerFactory.createVastTracker(listener)
        tracker.trackAd(VastTrackerModel("ad-2", linearAd(), arrayOf(), arrayOf(), startTime = 0.0))

        // Joining at 12 s skips the first quartile window (5..9.99 s).
        tracker.updateProgress(12.0)
        // At 16 s this ad, which runs from 0 to 20 s, is past its third quartile at 15 s, and
        // still nothing is reported because the first quartile never was.
        tracker.updateProgress(16.0)

        assertEquals(listOf<String>(), reached)
        tracker.trackAdComplete()
    }

    @Test
    fun quartilesAreReportedOnceForAnAdWithoutQuartileBeacons() {
        val tracker = VastTrackerFactory.createVastTracker(listener)
        val ad = VastLinearCreative(hashMapOf()).apply { duration = 20.0 }
        tracker.trackAd(VastTrackerModel("ad-3", ad, arrayOf(), arrayOf(), startTime = 0.0))

        // The quartiles of this 0 to 20 s ad fall at 5, 10 and 15 s. 6 gives the first, 8 repeats
        // nothing, 11 gives the midpoint and 16 the third, even though the ad has no tracking
        // events at all.
        listOf(6.0, 8.0, 11.0, 16.0).forEach { tracker.updateProgress(it) }

        assertEquals(listOf("first:ad-3", "mid:ad-3", "third:ad-3"), reached)
    }
}
