/*
 * Checks how AuthHandler turns the video source whose playback started into the store's
 * auth-applied source, driving it only through store dispatches. Each test loads a leap with a
 * "tve", non-free auth, then dispatches either an override token or a pre-redirect pid, and
 * dispatches playback start last. It then polls controller state through awaitAppliedSource. The
 * handler gets its own IO scope and an applier lambda, and the first test's applier throws if it
 * is ever asked for.
 */
package com.solroria.main.components.auth

import android.os.Looper
import com.solroria.common.models.leap.Auth
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.PidResource
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AuthOverrideTokenSetAction
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.PreRedirectPidDefinedAction
import com.solroria.main.redux.actions.VideoSourcePlaybackStartedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthHandlerTest {

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun anOverrideTokenIsAppendedToTheSourceUrlInsteadOfApplyingAuth() {
        // SupervisorJob keeps one failing child coroutine from cancelling the whole scope;
        // awaitAppliedSource cancels the scope when the test is done.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // No auth applier may be asked for: the override token bypasses it.
        val handler = AuthHandler(scope) { _, _, _ -> throw AssertionError("auth applier asked for") }
        val source = VideoSource(id = "v1", default = true, type = "vod", customSourceUrl = "https://cdn.test/master.m3u8")
        val leap = Leap(pid = "p1", auth = Auth(authenticationType = "tve", free = false), videoSources = listOf(source))
        ReStore.store.dispatch(LeapUpdatedAction("viewer", leap, PidResource("p1", "http://leap.test/")))
        ReStore.store.dispatch(AuthOverrideTokenSetAction("hdnts=exp~1"))
        // Playback start is dispatched last, so the leap and the token are already in the store
        // when the handler reacts to it.
        ReStore.store.dispatch(VideoSourcePlaybackStartedAction(source))

        val applied = awaitAppliedSource(handler, scope)
        // The token is joined to the source URL with "?" because that URL has no query: the source
        // URL, then "?", then "hdnts=exp~1".
        assertEquals("https://cdn.test/master.m3u8?hdnts=exp~1", applied?.sourceUrl)
        assertEquals("v1", applied?.id)
    }

    @Test
    fun aSourceAfterACameraSwitchIsPassedOnWithoutAPlayerEntitlement() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // This applier returns null, and the test expects the source URL to come through
        // unchanged.
        val handler = AuthHandler(scope) { _, _, _ -> null }
        val source = VideoSource(id = "v2", default = true, type = "vod", customSourceUrl = "https://cdn.test/cam2.m3u8")
        val leap = Leap(pid = "p1", auth = Auth(authenticationType = "tve", free = false), videoSources = listOf(source))
        ReStore.store.dispatch(LeapUpdatedAction("viewer", leap, PidResource("p1", "http://leap.test/")))
        // A camera switch keeps the leap's pid as the pre-redirect pid; the host set no player entitlement.
        ReStore.store.dispatch(PreRedirectPidDefinedAction("p1"))
        ReStore.store.dispatch(VideoSourcePlaybackStartedAction(source))

        assertEquals("https://cdn.test/cam2.m3u8", awaitAppliedSource(handler, scope)?.sourceUrl)
    }

    /** The source the handler passes on (10 s at most); the handler and its scope are then stopped. */
    private fun awaitAppliedSource(handler: AuthHandler, scope: CoroutineScope): VideoSource? {
        // If the deadline passes, the loop ends and the null result makes the caller's assertions
        // fail rather than hang.
        val deadline = System.currentTimeMillis() + 10_000
        while (ReStore.store.state.controllerState?.authAppliedActiveVideoSource == null &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling the main looper runs work posted to the main thread, so results handed there
            // can reach the store while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The handler and its scope are stopped before the state is read, so the handler cannot
        // dispatch again while the test asserts.
        handler.dispose()
        scope.cancel()
        return ReStore.store.state.controllerState?.authAppliedActiveVideoSource
    }
}
