/*
 * Checks that an SCTE-35 cue on an HLS media playlist segment leads to the right segmentation
 * descriptor. The parsed segment's base64 cue is decoded into a splice info section, and
 * ScteIdParser.getCorrectDescriptor picks a descriptor by the tag's TYPE, given as a hex string,
 * or the first one when no type is given.
 */
package com.solroria.main.scte35

import com.solroria.hlsparserj.MediaPlaylist
import com.solroria.hlsparserj.PlaylistFactory
import com.solroria.hlsparserj.PlaylistVersion
import com.solroria.scte35.Decoder
import com.solroria.scte35.SegmentationType
import com.solroria.scte35.SpliceDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScteIdParserTest {

    // A time_signal with one segmentation descriptor: provider placement opportunity start
    // (type 0x34), 307 s long (27,630,000 ticks of the 90 kHz clock).
    private val cue = "/DA0AAAAAAAA///wBQb+cr0AUAAeAhxDVUVJSAAAjn/PAAGlmbAICAAAAAAsoKGKNAIAmsnRfg=="

    /**
     * The SCTE35 tag sits after seg120, yet the test finds it on segments[1], which is seg121: a
     * tag goes with the segment that follows it.
     */
    private val mediaPlaylist = """
        #EXTM3U
        #EXT-X-VERSION:3
        #EXT-X-TARGETDURATION:6
        #EXT-X-MEDIA-SEQUENCE:120
        #EXT-X-PROGRAM-DATE-TIME:2024-05-01T12:00:00.000Z
        #EXTINF:6.0,
        seg120.ts
        #EXT-X-SCTE35:CUE="$cue",ID="break-1",TYPE=0x34
        #EXTINF:6.0,
        seg121.ts
        #EXTINF:6.0,
        seg122.ts
    """.trimIndent()

    @Test
    fun theAdBreakOfAPlaylistSegmentIsFoundByItsSegmentationType() {
        val playlist = PlaylistFactory.parsePlaylist(PlaylistVersion.TWELVE, mediaPlaylist) as MediaPlaylist
        assertEquals(120, playlist.mediaSequence?.sequenceNumber)

        val segment = playlist.segments[1]
        // The start time adds up the durations of the segments before it, here one segment of 6.0
        // s.
        assertEquals(6f, segment.startTime)
        // The program date time in epoch milliseconds plus those 6 s: 1714564800000 + 6000.
        assertEquals(1714564806000L, segment.pdt)
        assertEquals("break-1", segment.scte35?.id)

        val section = Decoder.base64Decoder(segment.scte35!!.cue!!).spliceInfoSection
        // TYPE=0x34 is held as the number 52, and toString(16) turns it back into "34", the hex
        // form the descriptor lookup takes.
        val descriptor = ScteIdParser.getCorrectDescriptor(section, segment.scte35!!.type?.toString(16))
                as SpliceDescriptor.Segmentation
        assertEquals(SegmentationType.ProviderPlacementOpportunityStart, descriptor.segmentationType)
        assertEquals(27_630_000L, descriptor.duration)
        assertEquals(0x4800008eL, descriptor.segmentationEventId)
    }

    @Test
    fun aTypeThatNoDescriptorHasGivesNoBreak() {
        val section = Decoder.base64Decoder(cue).spliceInfoSection

        // "22" names type 0x22, which the cue's one descriptor doesn't have, so the lookup gives
        // null rather than falling back to a descriptor.
        assertNull(ScteIdParser.getCorrectDescriptor(section, "22"))
        // Without a type the first descriptor is taken, whatever it is.
        assertEquals(0x34, (ScteIdParser.getCorrectDescriptor(section, null) as SpliceDescriptor.Segmentation).segmentationType?.id)
    }
}
