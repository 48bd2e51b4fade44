/*
 * Starts StandInServer on a local port and builds the container's player view for a frame,
 * checking that the same frame returns the same view. It builds a player for the app context and
 * that view and loads a VOD master from the server. It then advances the main looper until the
 * store's status is READY, for at most 20 s.
 */
package com.solroria.main.player

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.main.di.AdInsertionApplication
import com.solroria.main.redux.ReStore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.server.StandInServer
import java.time.Duration

/** The container's player for a frame loads a source into the frame and reports its state to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RePlayerImplTest {

    @Test
    fun thePlayerOfAFrameLoadsTheSourceThereAndTheStoreHearsItIsReady() {
        StandInServer.startDefault()
        ReStore.disposeStore()
        val app = RuntimeEnvironment.getApplication()
        val container = AdInsertionApplication(app).kodein.direct
        val frame = FrameLayout(app)
        val view = container.instance<FrameLayout, RePlayerView>("RE_PLAYER_VIEW", frame)
        // Asking again with the same FrameLayout must give the same view instance.
        assertSame(view, container.instance<FrameLayout, RePlayerView>("RE_PLAYER_VIEW", frame))
        val player = container.instance<Pair<Context, RePlayerView>, RePlayer>("RE_PLAYER", Pair(app, view))

        player.onVideoSourceToLoad("http://127.0.0.1:${StandInServer.PORT}/vod/9000205/master.m3u8")
        val end = System.currentTimeMillis() + 20000
        // idleFor advances the main looper's clock by 100 ms, so delayed messages run as well as
        // ready ones; the loop stops at READY or after 20 s.
        while (ReStore.store.state.playerState?.status !is PlayerStatus.READY && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // The failure message is the current status, so a timeout shows which state was reached.
        assertTrue(ReStore.store.state.playerState?.status.toString(), ReStore.store.state.playerState?.status is PlayerStatus.READY)
        assertNotNull(view.playerContainer.findViewById<PlayerView>(com.solroria.adinsertion.exoplayeradapter.R.id.main_player))
        // The player is closed and the looper idled, so release work runs before the test ends.
        player.close()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
