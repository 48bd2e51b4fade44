package com.comcast.helio.ads.insert

import androidx.media3.common.AdPlaybackState
import com.comcast.helio.ads.Ad
import com.comcast.helio.ads.AdBreak
import com.comcast.helio.hacks.multiperiodads.MultiPeriodAdsLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A seek on the combined timeline (content plus inserted ads) lands in the content behind every ad
 * break it passes, or inside the break it falls in; seeking into a break marks the ads it skips
 * as played and resumes the next one where the seek points.
 */
@RunWith(RobolectricTestRunner::class)
class AdAdjustmentsCalculatorTest {

    private fun ad(id: String, durationUs: Long) = Ad(id, "https://ads.example/$id.mpd", durationUs)

    private val state = HelioAdPlaybackState(
        "ads",
        listOf(
            AdBreak("pre", listOf(ad("p1", 2_000_000)), 0),
            AdBreak("mid", listOf(ad("m1", 2_000_000), ad("m2", 3_000_000)), 10_000_000)
        )
    )
    private val calculator = AdAdjustmentsCalculator()

    @Test
    fun aCombinedPositionMapsToTheContentOrIntoItsAdBreak() {
        // Past both breaks (2 s + 5 s of ads): 20 s combined is 13 s of content.
        assertEquals(AdjustedSeekParameters(13_000_000, -1, -1), calculator.getAdjustedSeekParameters(20_000_000, state))
        // 14 s combined, less the 2 s preroll, is 2 s into the mid-roll, which starts at 10 s of content.
        assertEquals(AdjustedSeekParameters(10_000_000, 2_000_000, 1), calculator.getAdjustedSeekParameters(14_000_000, state))
        // Within the preroll (placed at 1 us) the position itself is the offset into the break.
        assertEquals(AdjustedSeekParameters(1, 1_500_000, 0), calculator.getAdjustedSeekParameters(1_500_000, state))
        assertEquals(AdjustedSeekParameters(20_000_000, -1, -1), calculator.getAdjustedSeekParameters(20_000_000, null))
    }

    @Test
    fun seekingIntoABreakMarksTheSkippedAdsPlayedAndResumesTheNext() {
        state.conditionAdGroupForSeekPosition(1, 2_500_000)
        var posted: AdPlaybackState? = null
        state.postEventToExoPlayer(object : MultiPeriodAdsLoader.EventListener {
            override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) {
                posted = adPlaybackState
            }
        })
        val midRoll = posted!!.getAdGroup(1)
        assertEquals(AdPlaybackState.AD_STATE_PLAYED, midRoll.states[0])
        assertEquals(AdPlaybackState.AD_STATE_AVAILABLE, midRoll.states[1])
        assertEquals(500_000L, posted!!.adResumePositionUs)
    }
}
