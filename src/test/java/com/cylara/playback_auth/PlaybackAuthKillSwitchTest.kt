/*
 * Runs the live bravo sign-in check with the player config's auth kill switch on, for a viewer who
 * never signed in. Each test gets a fresh geolocation server answering its own JSON. It starts a
 * controller with its own device id and the kill switch true, then waits on Outcome. With
 * authRequired false the channel is authorized without a sign-in. With authRequired true it is
 * refused with 404.
 */
package com.cylara.playback_auth

import android.app.Application
import app.auth3.AuthError2
import com.cylara.playback_auth.PlaybackAuthStandIns.runUntil
import com.cylara.playback_auth.PlaybackAuthStandIns.withGeo
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.ProgrammingType
import com.cylara.playback_auth_base.model.RegCodeObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.signin.SignInStandIn

/**
 * The live sign-in check of PlaybackAuthController (as CloudPathManager creates it) while the player config's auth
 * kill switch is on (a class of its own: the app keeps the first player config it loads for the process), for a
 * viewer who never signed in with the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlaybackAuthKillSwitchTest {

    /**
     * Unlike the other class's Outcome, onSuccess records nothing, so done turns true only on an
     * authorization, a not-authenticated code or an error.
     */
    private class Outcome : PlaybackAuthController.PlaybackCallback {
        @Volatile var authorized: String? = null
        @Volatile var notAuthenticated: String? = null
        @Volatile var error: AuthError2? = null

        val done get() = authorized != null || notAuthenticated != null || error != null

        override fun onAuthorized(resourceId: String?, token: String?, externalAdId: String?) { authorized = resourceId }
        override fun onMvpdList(mvpds: List<AuthMVPD>) {}
        override fun onComplete() {}
        override fun onDismissed() {}
        override fun onError(error: AuthError2) { this.error = error }
        override fun onMessage(message: String) {}
        override fun onRetry() {}
        override fun onSuccess() {}
        override fun onCancelled() {}
        override fun onException(exception: Exception) { fail("exception: $exception") }
        override fun onRegCode(regCode: RegCodeObject) {}
        override fun onNotAuthenticated(errorCode: String) { notAuthenticated = errorCode }
    }

    /** Asks for the live channel bravo where the geolocation service gives geoAnswer. */
    private fun playLive(deviceId: String, geoAnswer: String): Outcome = withGeo(geoAnswer) { geoUrl ->
        val controller = PlaybackAuthStandIns.startController(server, deviceId, geoUrl, authKillSwitch = true)
        // A fresh Outcome per call, so no result from an earlier test can satisfy the wait.
        val outcome = Outcome()
        controller.authorizePlayback(
            PlaybackAuthPayload(
                "bravo", "bravo", "", "Live", "Live", "TV-14", "bravo", false, true, null,
                false, false, false, null, "Live", null, ProgrammingType.LIVE
            ),
            outcome
        )
        // The clock is not advanced; the geo answer and the decision come without delayed work.
        runUntil("the live authorization") { outcome.done }
        outcome
    }

    @Test
    fun aLiveChannelThatNeedsNoSignInWhereTheViewerIsPlaysWithoutOne() {
        // The geo answer waives the sign-in, and with the kill switch on, the controller honours
        // that.
        val outcome = playLive("device-k1", """{ "restricted": false, "assetInfo": { "authRequired": false } }""")
        assertEquals("bravo", outcome.authorized)
    }

    @Test
    fun aLiveChannelThatNeedsASignInWhereTheViewerIsStaysRefused() {
        // Here the kill switch changes nothing: the geo answer requires a sign-in, so the
        // never-signed-in viewer gets 404.
        val outcome = playLive("device-k2", """{ "restricted": false, "assetInfo": { "authRequired": true } }""")
        assertEquals("404", outcome.notAuthenticated)
        assertEquals(null, outcome.authorized)
    }

    companion object {
        private lateinit var server: SignInStandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Only StandInCable is added, and no test signs in; the server backs the player config
            // the controller loads.
            server = PlaybackAuthStandIns.startSignIn { addProvider("StandInCable", "Stand-In Cable", "bravo") }
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = server.stop()
    }
}
