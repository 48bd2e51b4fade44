package com.solroria.main

import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.models.MediaType
import com.solroria.common.models.VodResource
import com.solroria.common.models.leap.Auth
import com.solroria.common.models.leap.EventConfig
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.common.models.leap.videosources.cdn.CdnSources
import com.solroria.main.events.LanguagesLoadedEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AvailableAudioLanguagesUpdatedAction
import com.solroria.main.redux.actions.AvailableClosedCaptionLanguagesUpdatedAction
import com.solroria.main.redux.actions.LeapUpdatedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.server.StandInServer
import standin.server.TokenStandIn
import java.time.Duration

/** The SDK's player loads a leap's source with the token the CDN token service gives for it, and plays it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdSupportedPlayerTest {

    @Test
    fun aLeapSourceIsPlayedWithTheTokenOfItsCdn() {
        StandInServer.startDefault()
        ReStore.disposeStore()
        val base = "http://127.0.0.1:${StandInServer.PORT}"
        val url = "$base/vod/9000205/master.m3u8"
        val leap = Leap(
            pid = "p1",
            auth = Auth(authenticationType = "tve", requestorId = "standin", free = false),
            eventConfig = EventConfig(sport = "golf"),
            videoSources = listOf(VideoSource(id = "v1", default = true, type = "vod",
                cdnSources = CdnSources(primary = listOf(CdnSource(cdn = "akamai", weight = 100, default = true, sourceUrl = url)))))
        )
        val resource = VodResource(leap).apply {
            token = "viewer%2Btoken+1"
            this.resource = "<rss>golf+1</rss>"
            cdnTokenAuthEndpoint = "$base${TokenStandIn.PATH}v1"
        }

        val player = AdSupportedPlayer(FrameLayout(RuntimeEnvironment.getApplication()))
        player.load(resource)
        val end = System.currentTimeMillis() + 30000
        while (ReStore.store.state.configState?.resource == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // The leap loader passes a resource's leap on only once the store holds a stream that is not live
        // (see README); the leap is given to the store as the loader gives it.
        ReStore.store.dispatch(LeapUpdatedAction("viewer", leap, resource))
        player.play()
        while (ReStore.store.state.playerState?.status != PlayerStatus.PLAYING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        val controller = ReStore.store.state.controllerState
        // the token is sent URL-decoded with its literal '+' kept, the resource Base64 encoded the same way
        assertEquals("viewer+token+1", controller?.authPayload?.token)
        assertEquals(Base64.encodeToString("<rss>golf+1</rss>".toByteArray(), Base64.NO_WRAP), controller?.authPayload?.resourceId)
        val token = "hdnts=acl~*~hmac~" + StandInServer.hmacSha256Hex(TokenStandIn.SECRET, url.toByteArray())
        assertEquals(PlayerStatus.PLAYING, ReStore.store.state.playerState?.status)
        assertEquals("$url?$token", ReStore.store.state.playerState?.masterPlaylistUrl)
        player.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The player hands the stream's audio and caption languages on to the host, each list in its own slot. */
    @Test
    fun theLoadedLanguagesAreHandedOn() {
        ReStore.disposeStore()
        val events = java.util.concurrent.CopyOnWriteArrayList<LanguagesLoadedEvent>()
        val observer = OutboundBus.outboundBus.observe(LanguagesLoadedEvent::class.java, this).subscribe { events.add(it) }
        val player = AdSupportedPlayer(FrameLayout(RuntimeEnvironment.getApplication()))
        val audio = listOf(MediaOption(MediaType.AUDIO, "es", "Spanish"))
        val captions = listOf(MediaOption(MediaType.CLOSED_CAPTION, "en", "English"))
        ReStore.store.dispatch(AvailableAudioLanguagesUpdatedAction(audio))
        // Each state is applied in its own coroutine on Default, so two states sent at once may be applied in
        // either order: the captions follow once the audio languages are handed on.
        awaitEvent(events) { it.audioLanguages == audio }
        ReStore.store.dispatch(AvailableClosedCaptionLanguagesUpdatedAction(captions))
        awaitEvent(events) { it.audioLanguages == audio && it.ccLanguages == captions }
        assertEquals(captions, events.last().ccLanguages)
        // no event carries one list in the other's slot
        assertEquals(listOf<LanguagesLoadedEvent>(), events.filter { it.ccLanguages == audio || it.audioLanguages == captions })
        observer.dispose()
        player.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitEvent(events: List<LanguagesLoadedEvent>, done: (LanguagesLoadedEvent) -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (events.none(done) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
