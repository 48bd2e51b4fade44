/*
 * Checks the VMAP parser on one document with two breaks: a pre-roll that carries its VAST ad
 * inline and a mid-roll that only points at an ad tag URL. Further tests run variants made by
 * string edits and a compact document. parseFromXmlString is called inside runBlocking in every
 * test, and a document whose root is not VMAP must make it throw.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastTrackingEvent
import com.solroria.videoadvertising.vast.models.VastVideoClick
import com.solroria.videoadvertising.vmap.models.VmapTrackingEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VmapParserTest {

    /**
     * The pre-roll break (timeOffset start) carries its VAST ad inline in VASTAdData, with the
     * impression URL wrapped in CDATA. The mid-roll at ten minutes holds only an AdTagURI.
     */
    private val vmapXml = """<?xml version="1.0" encoding="UTF-8"?>
<vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
  <vmap:AdBreak timeOffset="start" breakType="linear" breakId="pre">
    <vmap:AdSource id="pre-ads" allowMultipleAds="true" followRedirects="true">
      <vmap:VASTAdData>
        <VAST version="3.0">
          <Ad id="ad-1" sequence="1">
            <InLine>
              <AdSystem version="1">AdServer</AdSystem>
              <AdTitle>First ad</AdTitle>
              <Impression id="imp"><![CDATA[http://127.0.0.1:8765/ads/impression]]></Impression>
              <Error>http://127.0.0.1:8765/ads/error?code=[ERRORCODE]</Error>
              <Creatives>
                <Creative id="c1" sequence="1">
                  <Linear>
                    <Duration>00:00:15.000</Duration>
                    <TrackingEvents>
                      <Tracking event="firstQuartile">http://127.0.0.1:8765/ads/q1</Tracking>
                      <Tracking event="complete">http://127.0.0.1:8765/ads/complete</Tracking>
                    </TrackingEvents>
                    <VideoClicks>
                      <ClickThrough>http://127.0.0.1:8765/landing</ClickThrough>
                      <ClickTracking>http://127.0.0.1:8765/ads/click</ClickTracking>
                    </VideoClicks>
                    <MediaFiles>
                      <MediaFile delivery="streaming" type="application/x-mpegURL" width="1280" height="720">http://127.0.0.1:8765/ads/ad-1.m3u8</MediaFile>
                    </MediaFiles>
                  </Linear>
                </Creative>
              </Creatives>
            </InLine>
          </Ad>
        </VAST>
      </vmap:VASTAdData>
    </vmap:AdSource>
    <vmap:TrackingEvents>
      <vmap:Tracking event="breakStart">http://127.0.0.1:8765/ads/break-start</vmap:Tracking>
      <vmap:Tracking event="breakEnd">http://127.0.0.1:8765/ads/break-end</vmap:Tracking>
    </vmap:TrackingEvents>
  </vmap:AdBreak>
  <vmap:AdBreak timeOffset="00:10:00.000" breakType="linear" breakId="mid1">
    <vmap:AdSource id="mid-ads">
      <vmap:AdTagURI templateType="vast3"><![CDATA[http://127.0.0.1:8765/ads/mid1.xml]]></vmap:AdTagURI>
    </vmap:AdSource>
  </vmap:AdBreak>
</vmap:VMAP>
"""

    @Test
    fun readsTheAdBreaksWithTheirInlineAdsAndAdTags() = runBlocking {
        val vmap = VmapParserFactory.createVmapParser().parseFromXmlString(vmapXml)

        assertEquals("1.0", vmap.version)
        // Breaks come back in document order, named by breakId.
        assertEquals(listOf("pre", "mid1"), vmap.adBreaks.map { it.breakId })
        // The offset stays the raw clock string rather than a number of seconds.
        assertEquals("00:10:00.000", vmap.adBreaks[1].timeOffset)

        val preroll = vmap.adBreaks[0]
        // The break's own vmap Tracking elements become typed events, in document order.
        assertEquals(
            listOf(VmapTrackingEvent.Type.BreakStart, VmapTrackingEvent.Type.BreakEnd),
            preroll.trackingEvents.map { it.event }
        )
        assertEquals("http://127.0.0.1:8765/ads/break-end", preroll.trackingEvents[1].url)

        // single() also checks that there is exactly one ad.
        val ad = preroll.adSource!!.vastAdData!!.ads.single()
        assertEquals("ad-1", ad.id)
        assertEquals(VastAd.Type.Inline, ad.type)
        assertEquals("First ad", ad.adTitle)
        // The CDATA wrapper is gone from the impression URL.
        assertEquals("http://127.0.0.1:8765/ads/impression", ad.impressions.single().url)
        val linear = ad.creatives.single().linear!!
        // "00:00:15.000" becomes 15 seconds, and the 0.0 delta demands that value exactly.
        assertEquals(15.0, linear.duration!!, 0.0)
        assertEquals(
            listOf(VastTrackingEvent.Type.FirstQuartile, VastTrackingEvent.Type.Complete),
            linear.trackingEvents.map { it.type }
        )
        assertEquals("http://127.0.0.1:8765/landing", linear.getClickthrough().single().url)
        // clicks holds both VideoClicks children, and the second one is typed ClickTracking.
        // getClickthrough() gives only the ClickThrough URL.
        assertEquals(VastVideoClick.Type.ClickTracking, (linear.clicks[1] as VastVideoClick).type)
        assertEquals("http://127.0.0.1:8765/ads/ad-1.m3u8", linear.mediaFiles.mediaFiles.single().uri)

        val midroll = vmap.adBreaks[1].adSource!!
        // An ad tag source has no inline data; its template type and URL come from the AdTagURI
        // element.
        assertNull(midroll.vastAdData)
        assertEquals("vast3", midroll.templateType)
        assertEquals("http://127.0.0.1:8765/ads/mid1.xml", midroll.adTagUri)
    }

    @Test
    fun readsALinearAdWithAClockTimeSkipOffset() = runBlocking {
        // The replace adds skipoffset to the document's one Linear element, in hh:mm:ss form
        // without milliseconds.
        val xml = vmapXml.replace("<Linear>", "<Linear skipoffset=\"00:00:05\">")

        val vmap = VmapParserFactory.createVmapParser().parseFromXmlString(xml)

        val linear = vmap.adBreaks[0].adSource!!.vastAdData!!.ads.single().creatives.single().linear!!
        // Five seconds, read as a whole number.
        assertEquals(5, linear.skipOffset)
    }

    @Test
    fun readsAnAdTagWrittenWithoutWhitespaceBeforeItsAdSourceCloses() = runBlocking {
        // This document has no XML declaration and no whitespace between elements, and the vmap
        // prefix is never bound to a namespace. The AdTagURI's closing tag runs straight into
        // </vmap:AdSource>.
        val xml = "<vmap:VMAP version=\"1.0\"><vmap:AdBreak breakId=\"mid1\"><vmap:AdSource id=\"mid-ads\">" +
            "<vmap:AdTagURI templateType=\"vast3\">http://127.0.0.1:8765/ads/mid1.xml</vmap:AdTagURI>" +
            "</vmap:AdSource></vmap:AdBreak></vmap:VMAP>"

        val vmap = VmapParserFactory.createVmapParser().parseFromXmlString(xml)

        assertEquals("http://127.0.0.1:8765/ads/mid1.xml", vmap.adBreaks.single().adSource!!.adTagUri)
    }

    /**
     * Any exception passes the test: runBlocking rethrows what parseFromXmlString throws, and the
     * root here is VAST, not VMAP.
     */
    @Test(expected = Exception::class)
    fun aDocumentThatIsNoVmapIsRefused() {
        runBlocking {
            VmapParserFactory.createVmapParser().parseFromXmlString("<VAST version=\"3.0\"></VAST>")
        }
    }
}
