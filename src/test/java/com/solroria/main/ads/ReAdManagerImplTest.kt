/*
 * Parses a VMAP holding one preroll break and wraps that break in a ResolvedAdCue. ReAdManagerImpl
 * is then fed two app states, one without and one with a player time. The test checks that the
 * only AdQuartileEvent on the outbound bus is FirstQuartile for ad-1.
 */
package com.solroria.main.ads

import com.solroria.androidadinsertion.redux.state.AdState
import com.solroria.common.models.AdOptions
import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import com.solroria.main.OutboundBus
import com.solroria.main.ads.adapters.AdManagerDelegate
import com.solroria.main.ads.models.AdCue
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.ads.models.ScteAdCue
import com.solroria.main.events.AdQuartileEvent
import com.solroria.main.redux.state.AppState
import com.solroria.main.redux.state.PlayerState
import com.solroria.videoadvertising.vast.models.VastTrackingEvent
import com.solroria.videoadvertising.vmap.VmapParserFactory
import com.solroria.videoadvertising.vmap.models.Vmap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReAdManagerImplTest {

    /**
     * One linear break "pre" holding one inline VAST ad, ad-1, whose creative lasts 20 s.
     */
    private val vmapXml = """<vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
  <vmap:AdBreak timeOffset="start" breakType="linear" breakId="pre">
    <vmap:AdSource id="pre-ads">
      <vmap:VASTAdData>
        <VAST version="3.0">
          <Ad id="ad-1"><InLine><Creatives><Creative id="c1"><Linear>
            <Duration>00:00:20.000</Duration>
          </Linear></Creative></Creatives></InLine></Ad>
        </VAST>
      </vmap:VASTAdData>
    </vmap:AdSource>
  </vmap:AdBreak>
</vmap:VMAP>"""

    @Test
    fun aQuartileOfTheAdPlayingInTheCurrentCueIsPostedToTheBus() {
        // single() fails the test unless exactly one break was parsed.
        val adBreak = runBlocking { VmapParserFactory.createVmapParser().parseFromXmlString(vmapXml) }.adBreaks.single()
        // The cue's range 0 s..20 s covers the ad's full 20 s.
        val cue = ResolvedAdCue(ScteAdCue("pre", 0, 0, true, ReTime.ZERO_TIME, ReTime.ZERO_TIME, ReTime.ZERO_TIME,
            ReTime.ZERO_TIME, ReTime.ZERO_TIME..Seconds(20), null, null, null, null, 1), adBreak)
        // The delegate stubs return no VMAP and a fixed ad tag, so the break comes only from the
        // inline XML.
        val manager = ReAdManagerImpl(object : AdManagerDelegate {
            override suspend fun parseVmapFromUrl(url: String): Vmap? = null
            override fun getAdTagUriForAdCues(adCues: List<AdCue>, isLive: Boolean, isClip: Boolean, contentDuration: Long,
                playerWidth: Int, playerHeight: Int, options: AdOptions) = ""
        }, AdTrackerDelegate(), RuntimeEnvironment.getApplication())
        val events = mutableListOf<AdQuartileEvent>()
        val watching = OutboundBus.outboundBus.observe(AdQuartileEvent::class.java, this).subscribe { events += it }

        // The 20 s ad starts at 0 s; 6 s is inside its first quartile.
        val adState = AdState(currentAdCue = cue, adId = "ad-1")
        // The first state sets the current cue and ad without a player state; the second adds the
        // playback time.
        manager.newState(AppState(adState = adState))
        // 6 s of a 20 s ad is 30 %: past the 25 % mark at 5 s, short of the 50 % mark at 10 s, so
        // only the first quartile is due.
        manager.newState(AppState(adState = adState, playerState = PlayerState(currentTime = Seconds(6))))
        // The observer is disposed before the assertion, so the result holds only the events
        // posted during the two states.
        watching.dispose()
        manager.dispose()

        assertEquals(listOf("ad-1" to VastTrackingEvent.Type.FirstQuartile), events.map { it.ad.id to it.trackingType })
    }
}
