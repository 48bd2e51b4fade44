/*
 * Checks how VodTimelineManager and LiveTimelineManager turn a seek position into a window index
 * and an offset inside that window, and how each computes the end of the seekable range. A seek
 * that lands in an ad break goes to the start of the break's first ad. The live manager adds the
 * given first-frame offset before locating the window. inSeconds turns the result into a pair that
 * is easy to compare.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdTimelineManagerTest {

    private fun ad(type: TimelineAdType, id: String) = TimelineAdInfo("break-1", id, type)
    private fun window(tag: Any?, start: Long, duration: Long) = WindowWrapper(tag, Seconds(start), Seconds(duration))
    /**
     * A null SeekInfo, meaning no target, stays null, so assertNull can check it.
     */
    private fun SeekInfo?.inSeconds() = this?.let { it.windowIndex to it.positionInWindow.asSeconds() }

    @Test
    fun aVodSeekIntoABreakLandsOnItsFirstAdAndPrerollsAreNotSeekable() {
        // preroll 10 s, content 30 s, two midrolls of 15 s, content 60 s
        val timeline = TimelineWrapper(listOf(
            window(ad(TimelineAdType.PREROLL, "p"), 0, 10), window(null, 0, 30),
            window(ad(TimelineAdType.VOD_MIDROLL, "m1"), 0, 15), window(ad(TimelineAdType.VOD_MIDROLL, "m2"), 0, 15),
            window(null, 0, 60)), 0)
        val manager = VodTimelineManager()

        // With the 10 s preroll the windows span 0–10, 10–40, 40–55, 55–70 and 70–130; 65 s falls
        // in m2, so the seek goes to the start of m1, window 2 at 0 s.
        assertEquals(2 to 0L, manager.calculateSeekInfo(timeline, Seconds(65), ReTime.ZERO_TIME).inSeconds())
        // 100 s lies in the last content window, which starts at 70 s, so the offset is 30 s.
        assertEquals(4 to 30L, manager.calculateSeekInfo(timeline, Seconds(100), ReTime.ZERO_TIME).inSeconds())
        // 200 s is past the timeline's end at 130 s, so there is no target.
        assertNull(manager.calculateSeekInfo(timeline, Seconds(200), ReTime.ZERO_TIME))
        // The full length of 130 s minus the 10 s preroll gives 120 s.
        assertEquals(120L, manager.seekableRangeChange(ReTime.ZERO_TIME, ReTime.ZERO_TIME, timeline).endInclusive.asSeconds())
    }

    @Test
    fun aLiveSeekIsOffsetByTheFirstFrameAndEndsAtTheLastContent() {
        // content to 100 s, two midrolls of 15 s, content from 130 s to 200 s (program date times)
        val timeline = TimelineWrapper(listOf(
            window(null, 0, 100), window(ad(TimelineAdType.LIVE_MIDROLL, "m1"), 100, 15),
            window(ad(TimelineAdType.LIVE_MIDROLL, "m2"), 115, 15), window(null, 130, 70)), 0)
        val manager = LiveTimelineManager()

        // 20 s plus the 100 s first frame is 120 s, which falls in m2 (115–130), so the seek goes
        // to the start of m1 in window 1.
        assertEquals(1 to 0L, manager.calculateSeekInfo(timeline, Seconds(20), Seconds(100)).inSeconds())
        // 50 + 100 = 150 s, which is 20 s into the last content window that starts at 130 s.
        assertEquals(3 to 20L, manager.calculateSeekInfo(timeline, Seconds(50), Seconds(100)).inSeconds())
        // The last content ends at 200 s; minus the 100 s first frame that gives 100.
        assertEquals(100L, manager.seekableRangeChange(Seconds(100), Seconds(100), timeline).endInclusive.asSeconds())
    }
}
