package com.comcast.helio.source.dash.patch

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.dash.manifest.Representation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A live manifest refresh is merged into the manifest kept from the loads before it: the new
 * segments join the kept timeline, and what falls out of the time-shift buffer is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class MergerDashManifestPatcherImplTest {

    private val uri = Uri.parse("http://localhost/live.mpd")

    /** A one-period live manifest of 2 s video segments starting at the given times (ms). */
    private fun manifest(startNumber: Int, startTimesMs: List<Int>, segmentList: Boolean = false): DashManifest {
        val timeline = startTimesMs.joinToString("") { """<S t="$it" d="2000"/>""" }
        val segments = if (segmentList) {
            """<SegmentList timescale="1000" startNumber="$startNumber"><SegmentTimeline>$timeline</SegmentTimeline>""" +
                startTimesMs.joinToString("") { """<SegmentURL media="seg$it.m4s"/>""" } + "</SegmentList>"
        } else {
            """<SegmentTemplate timescale="1000" startNumber="$startNumber" media="seg${'$'}Number${'$'}.m4s">""" +
                "<SegmentTimeline>$timeline</SegmentTimeline></SegmentTemplate>"
        }
        val xml = """<?xml version="1.0"?>
            <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="dynamic" availabilityStartTime="1970-01-01T00:00:00Z"
                 minimumUpdatePeriod="PT2S" timeShiftBufferDepth="PT8S" minBufferTime="PT2S">
              <Period id="p0" start="PT0S">
                <AdaptationSet mimeType="video/mp4">
                  $segments
                  <Representation id="v" bandwidth="100000" codecs="avc1.4d401f" width="640" height="360"/>
                </AdaptationSet>
              </Period>
            </MPD>"""
        return DashManifestParser().parse(uri, xml.byteInputStream())
    }

    private fun DashManifest.video() =
        getPeriod(0).adaptationSets[0].representations[0] as Representation.MultiSegmentRepresentation

    @Test
    fun aRefreshAppendsItsNewSegmentsAndTrimsToTheTimeShiftBuffer() {
        val patcher = MergerDashManifestPatcherImpl { u, _ -> u }
        patcher.patch(uri, "".byteInputStream()) { manifest(1, listOf(0, 2000, 4000, 6000)) }

        val merged = patcher.patch(uri, "".byteInputStream()) { manifest(3, listOf(4000, 6000, 8000, 10000)) }

        // Six 2 s segments merged (numbers 1 to 6), of which the 8 s buffer keeps the last four.
        val video = merged.video()
        assertEquals(3L, video.firstSegmentNum)
        assertEquals(4L, video.getSegmentCount(C.TIME_UNSET))
        assertEquals(4_000_000L, video.getTimeUs(3))
        assertEquals(10_000_000L, video.getTimeUs(6))
        assertEquals("seg6.m4s", video.index!!.getSegmentUrl(6).resolveUriString(uri.toString()).substringAfterLast('/'))
    }

    @Test
    fun segmentBasesOfDifferentKindsFallBackToTheRefreshedManifest() {
        val patcher = MergerDashManifestPatcherImpl { _, _ -> Uri.parse("http://localhost/merged.mpd") }
        patcher.patch(uri, "".byteInputStream()) { manifest(1, listOf(0, 2000)) }
        assertEquals("http://localhost/merged.mpd", patcher.resolve(uri).toString())

        assertThrows(UnsupportedOperationException::class.java) {
            patcher.patch(uri, "".byteInputStream()) { manifest(1, listOf(0, 2000, 4000), segmentList = true) }
        }

        // From then on each manifest is taken as loaded, and the URI is no longer resolved.
        val next = manifest(2, listOf(2000, 4000, 6000))
        assertSame(next, patcher.patch(uri, "".byteInputStream()) { next })
        assertSame(uri, patcher.resolve(uri))
    }
}
