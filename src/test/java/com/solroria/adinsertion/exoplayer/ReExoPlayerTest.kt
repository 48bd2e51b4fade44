/*
 * Drives ReExoPlayer under Robolectric on an HLS stream from the local server and checks ad
 * insertion, muting and audio track choice through the ExoPlayer instance it exposes. Each test
 * first calls start(), which builds the player with a listener that records every callback as a
 * string in events. settle() then advances the main looper until a condition holds, and the
 * assertions read the current timeline's window tags, where ad windows carry a TimelineAdInfo and
 * content windows carry null. release() runs after every test.
 */
package com.solroria.adinsertion.exoplayer

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.solroria.adinsertion.AdBreakSources
import com.solroria.adinsertion.ClippingStrategy
import com.solroria.adinsertion.LivePrerollWorkflow
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PrerollStrategy
import com.solroria.adinsertion.StallData
import com.solroria.adinsertion.VodAdWorkflow
import com.solroria.adinsertion.components.drm.DrmApiCaller
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdInfo
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdType
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.models.MediaType
import com.solroria.common.models.BufferOptions
import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import com.solroria.main.player.Ad
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.server.StandInServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections

/** The player core on ExoPlayer over the stand-in VOD stream: prerolls ahead of the content, midrolls cut into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReExoPlayerTest {

    /**
     * The same URL is also the media of every ad built by adBreak, so ad windows play the content
     * stream's own segments.
     */
    private val stream = "http://127.0.0.1:${StandInServer.PORT}/vod/9000205/master.m3u8"
    /**
     * A synchronized list, so the listener can append from any thread while settle polls it from
     * the test thread.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var player: ReExoPlayer

    private fun start() {
        StandInServer.startDefault()
        // Each callback is recorded as its name plus its arguments in parentheses, for example
        // adStarted(pre,pre-ad); a call without arguments has null args and is recorded as its
        // bare name.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerCallbackListener::class.java)) { _, method, args ->
            events += method.name + (args?.joinToString(",", "(", ")") ?: "")
            null
        } as PlayerCallbackListener
        val drm = object : DrmApiCaller { override suspend fun requestLicense(challenge: ByteArray): ByteArray? = null }
        val app = RuntimeEnvironment.getApplication()
        player = ReExoPlayer(Uri.parse(stream), app, FrameLayout(app), OkHttpClient(), OkHttpClient(), drm,
            StallData(15000L, 3, 3), BufferOptions(), null, listener)
    }

    @After
    fun release() {
        // The check avoids an UninitializedPropertyAccessException when a test fails before
        // start() has assigned player.
        if (::player.isInitialized) player.releasePlayer()
    }

    /**
     * Each pass advances the main looper by 100 ms of virtual time and then sleeps 10 ms of real
     * time, so work on other threads can also progress; after 20 s of wall time it returns without
     * failing, leaving the caller's assertions to report it.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun windowTags(): List<Any?> {
        val timeline = player.getPlayer().currentTimeline
        return (0 until timeline.windowCount).map { timeline.getWindow(it, Timeline.Window()).tag }
    }

    /**
     * Builds a 6 s break holding one 6 s ad that starts at start; the ad's id is the break id with
     * "-ad" appended, which the tag assertions depend on.
     */
    private fun adBreak(id: String, start: ReTime, preroll: Boolean) =
        AdBreakSources(id, preroll, Seconds(6), listOf(Ad(stream, start, Seconds(6), "$id-ad")))

    @Test
    fun theContentWaitsForThePrerollWhichPlaysFirst() {
        start()
        player.play()
        settle { player.getPlayer().playbackState == com.google.android.exoplayer2.Player.STATE_READY }
        // The player reaches READY with playWhenReady still false, so play() alone does not start
        // content while a live preroll may be pending.
        assertFalse("the content does not start before its preroll", player.getPlayer().playWhenReady)

        player.startAdWorkflow(LivePrerollWorkflow(PrerollStrategy.INSERT(adBreak("pre", ReTime.ZERO_TIME, true))))
        settle { events.any { it.startsWith("adStarted") } }

        // The preroll is inserted as window 0 ahead of the content window, and the player is
        // positioned on it, not on the content.
        assertEquals(listOf(TimelineAdInfo("pre", "pre-ad", TimelineAdType.PREROLL), null), windowTags())
        assertEquals(0, player.getPlayer().currentMediaItemIndex)
        assertTrue(player.getPlayer().playWhenReady)
        // containsAll ignores order and any other callbacks; the events string is the failure
        // message, so a mismatch shows everything that was recorded.
        assertTrue(events.toString(), events.containsAll(listOf("seekStartedReason(PREROLL_INSERTION)", "adBreakStarted(pre)", "adStarted(pre,pre-ad)")))
    }

    @Test
    fun aVodMidrollCutsTheContentAtItsStart() {
        start()
        settle { player.getPlayer().playbackState == com.google.android.exoplayer2.Player.STATE_READY }

        player.startAdWorkflow(VodAdWorkflow(PrerollStrategy.SKIP, ClippingStrategy.VOD, listOf(adBreak("mid", Seconds(12), false))))
        // Waiting for three windows alone is not enough: window 0's duration stays C.TIME_UNSET
        // until the clipped content is prepared.
        settle { windowTags().size == 3 && player.getPlayer().currentTimeline.getWindow(0, Timeline.Window()).durationMs != C.TIME_UNSET }

        // The midroll at 12 s splits the content into a clipped part before it and a remainder
        // after it.
        assertEquals(listOf(null, TimelineAdInfo("mid", "mid-ad", TimelineAdType.VOD_MIDROLL), null), windowTags())
        val first = player.getPlayer().currentTimeline.getWindow(0, Timeline.Window())
        // 12000 ms is the midroll's Seconds(12) start, so the first content window ends exactly
        // where the ad begins.
        assertEquals(12000L, first.durationMs)
        // the skipped preroll lets the content play at once
        assertTrue(player.getPlayer().playWhenReady)
        // The skipped preroll is reported as a completed break whose first argument is empty and
        // whose second is true.
        assertTrue(events.toString(), "adBreakCompleted(,true)" in events)
    }

    @Test
    fun unmutingAfterMutingTwiceRestoresTheVolume() {
        start()
        player.setVolume(0.8f)
        player.mute(true)
        // The second mute must not overwrite the remembered 0.8 with the muted volume; otherwise
        // unmuting would restore 0.
        player.mute(true)
        player.mute(false)
        assertEquals(0.8f, player.getPlayer().volume, 0f)
    }

    @Test
    fun aChosenAudioLanguagePlays() {
        start()
        settle { player.getPlayer().playbackState == com.google.android.exoplayer2.Player.STATE_READY }

        player.setAudioLanguage(MediaOption(MediaType.AUDIO, "fr", "Français"))
        // Track selection is applied asynchronously, so the selected audio group changes only
        // after further looper passes.
        settle { audioLanguage() == "fr" }

        assertEquals("fr", audioLanguage())
    }

    /**
     * Takes the first selected audio group and the language of its first selected track; it is
     * null when no audio group is selected, and a selected group always has a selected track for
     * first to find.
     */
    private fun audioLanguage() = player.getPlayer().currentTracks.groups
        .firstOrNull { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
        ?.let { group -> group.getTrackFormat((0 until group.length).first { group.isTrackSelected(it) }).language }
}
