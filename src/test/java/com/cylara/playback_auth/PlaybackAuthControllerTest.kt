/*
 * Runs PlaybackAuthController against one SignInStandIn shared by the class, with StandInCable
 * carrying bravo and OtherCable carrying bravo and oxygen. Each test starts its own controller
 * with a distinct device id. Most tests then sign in through a registration code that the test
 * activates by POSTing to the server. Each test calls authorizePlayback and polls an Outcome until
 * a result arrives. The tests cover a carried and an uncarried resource, expiry and sign-out, a
 * geo blackout reported by local broadcast, and a geo answer waiving sign-in while the kill switch
 * is off.
 */
package com.cylara.playback_auth

import android.app.Application
import app.auth3.AuthError2
import app.auth3.AuthModule
import com.cylara.playback_auth.PlaybackAuthStandIns.runUntil
import com.cylara.playback_auth.PlaybackAuthStandIns.withGeo
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.ProgrammingType
import com.cylara.playback_auth_base.model.RegCodeObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.signin.SignInStandIn
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * Playback authorization through PlaybackAuthController as CloudPathManager creates it, with the
 * clientless module the player config names, against the sign-in stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlaybackAuthControllerTest {

    private class Outcome : PlaybackAuthController.PlaybackCallback {
        @Volatile var success = false
        @Volatile var error: AuthError2? = null
        @Volatile var notAuthenticated: String? = null
        @Volatile var authorized: String? = null

        /**
         * True once any recorded callback has fired, so a waiting test need not know in advance
         * which one the controller will choose.
         */
        val done get() = success || authorized != null || error != null || notAuthenticated != null

        override fun onAuthorized(resourceId: String?, token: String?, externalAdId: String?) { authorized = resourceId }
        override fun onMvpdList(mvpds: List<AuthMVPD>) {}
        override fun onComplete() {}
        override fun onDismissed() {}
        override fun onError(error: AuthError2) { this.error = error }
        override fun onMessage(message: String) {}
        override fun onRetry() {}
        override fun onSuccess() { success = true }
        override fun onCancelled() {}
        /**
         * An exception is never treated as a result: it fails the test instead.
         */
        override fun onException(exception: Exception) { fail("exception: $exception") }
        override fun onRegCode(regCode: RegCodeObject) {}
        override fun onNotAuthenticated(errorCode: String) { notAuthenticated = errorCode }
    }

    /**
     * Set by startController and used by the geo test to register its broadcast receiver.
     */
    private lateinit var app: Application
    private lateinit var controller: PlaybackAuthController

    /** Stores the player config the way the app keeps a fetched one, and loads it. */
    private fun startController(deviceId: String, geoUrl: String = "https://${server.hostAndPort()}/geo/") {
        app = RuntimeEnvironment.getApplication()
        // The kill switch is false for every test in this class; the kill-switch-on cases run in
        // PlaybackAuthKillSwitchTest.
        controller = PlaybackAuthStandIns.startController(server, deviceId, geoUrl, authKillSwitch = false)
    }

    /** Signs the device in with a registration code, the way the MVPD screen does. */
    private fun signIn(mvpd: String, ttlSeconds: Int): AuthMVPD {
        var code: RegCodeObject? = null
        var signedIn: AuthMVPD? = null
        // The same callback answers twice in turn: first with the registration code, later, once
        // the poll succeeds, with the signed-in provider.
        controller.getAuthentication(object : AuthenticationService.MvpdAuthCallback {
            override fun onAuthorized(mvpd: AuthMVPD?) { signedIn = mvpd }
            override fun onMvpdListReceived(mvpds: List<AuthMVPD>) {}
            override fun onRegCodeReceived(regCodeModel: RegCodeObject) { code = regCodeModel }
        })
        runUntil("a registration code") { code != null }
        // The registration code is expected to be six characters long.
        assertEquals(6, code!!.code.length)
        activate(code!!.code, mvpd, ttlSeconds)
        // Each round moves the main looper clock one second ahead, so the delayed sign-in polls
        // come due without real waiting.
        runUntil("the sign-in poll", Duration.ofSeconds(1)) { signedIn != null }
        return signedIn!!
    }

    /** The user enters the code on the provider's site (the stand-in's second-screen step). */
    private fun activate(code: String, mvpd: String, ttlSeconds: Int) {
        val connection = URL("https://${server.hostAndPort()}/api/v1/activate").openConnection() as HttpsURLConnection
        // This connection trusts the server's certificate through the SignInStandIn context rather
        // than the default trust store.
        connection.sslSocketFactory = SignInStandIn.trustingContext().socketFactory
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Form body naming the code, the provider and the sign-in's lifetime, for example
        // ttlSeconds=3600 for one hour.
        connection.outputStream.use { it.write("code=$code&mvpd=$mvpd&ttlSeconds=$ttlSeconds".toByteArray()) }
        // Reading responseCode sends the request; a 200 means the server accepted the activation.
        assertEquals(200, connection.responseCode)
    }

    /**
     * Every call authorizes a VOD full-episode payload; only the channel id and the resource id
     * vary.
     */
    private fun play(channelId: String, resourceId: String): Outcome {
        val outcome = Outcome()
        controller.authorizePlayback(
            PlaybackAuthPayload(
                channelId, resourceId, "", "Episode", "VOD", "TV-14", null, true, true, null,
                false, false, false, null, "VOD", null, ProgrammingType.FULL_EPISODE
            ),
            outcome
        )
        runUntil("the authorization of $resourceId") { outcome.done }
        return outcome
    }

    @Test
    fun signedInViewerPlaysWhatTheProviderCarriesAndIsRefusedTheRest() {
        startController("device-1")
        val mvpd = signIn("StandInCable", 3600)
        assertEquals("StandInCable", mvpd.mvpdId)
        assertEquals("Stand-In Cable", mvpd.mvpdDisplayName)
        // After this sign-in, AuthModule.accessToken holds the provider id.
        assertEquals("StandInCable", AuthModule.accessToken)

        val carried = play("bravo", "bravo")
        assertEquals("bravo", carried.authorized)

        // The player config lists oxygen as a resource, but StandInCable carries only bravo, so
        // this resource is refused.
        val notCarried = play("oxygen", "oxygen")
        val error = notCarried.error
        assertNotNull("a refused resource reports an error", error)
        assertEquals(AuthModule.AuthErrorCode.ErrorAdobeResourceAuthorizationFailure, error!!.errorType)
        assertTrue(error.description.contains("does not carry oxygen"))
    }

    @Test
    fun anExpiredSignInOrASignOutEndsPlaybackAuthorization() {
        startController("device-2")
        signIn("StandInCable", 3600)
        assertEquals("bravo", play("bravo", "bravo").authorized)
        // the sign-in's hour passes at the provider (one sign-in a test: the sign-in poll's answers may still come in
        // after it, and one would go to a second sign-in's caller in place of its registration code)
        server.passTime(3_600_000)
        // passTime moves the server clock 3,600,000 ms, which is 3600 s, exactly the ttlSeconds
        // the sign-in was given. An expired sign-in then reports 410.
        assertEquals("410", play("bravo", "bravo").notAuthenticated)

        var signedOut = false
        controller.logout(object : AuthenticationService.LogoutCallback {
            override fun onLoggedOut() { signedOut = true }
        })
        runUntil("the sign-out") { signedOut }
        // After a sign-out the controller reports 404 rather than 410.
        assertEquals("404", play("bravo", "bravo").notAuthenticated)
    }

    @Test
    fun aLiveChannelTheGeoServiceRestrictsHereIsRefusedWithItsRestriction() {
        // the geolocation service answers that the channel is blacked out where the viewer is (station rights)
        withGeo(
            """{ "restricted": true, "restrictionDetails": { "code": "351", "description": "Not available in your area" },
                 "assetInfo": { "externalAdId": "bravo-live" } }"""
        ) { geoUrl ->
            startController("device-3", geoUrl)
            signIn("StandInCable", 3600)
            var refusal: AuthError2? = null
            // The geo refusal arrives as a local broadcast named after ErrorObserver, with the
            // AuthError2 under "data", not through the playback callback.
            LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    refusal = intent.extras?.getSerializable("data") as? AuthError2
                }
            }, IntentFilter(AuthModule.AuthEventType.ErrorObserver.name))

            val outcome = Outcome()
            controller.authorizePlayback(
                PlaybackAuthPayload(
                    "bravo", "bravo", "", "Live", "Live", "TV-14", "bravo", false, true, null,
                    false, false, false, null, "Live", null, ProgrammingType.LIVE
                ),
                outcome
            )
            runUntil("the geo refusal") { refusal != null }
            assertEquals(AuthModule.AuthErrorCode.ErrorRetransStationRights, refusal!!.errorType)
            assertEquals("Not available in your area", refusal!!.description)
            // the channel is not authorized for playback
            assertFalse(outcome.done)
        }
    }

    @Test
    fun withTheAuthKillSwitchOffAViewerWhoNeverSignedInIsNotAuthorizedForALiveChannel() {
        // the geolocation service answers that the channel needs no sign-in where the viewer is, which only
        // the kill switch (off in this player config) would honour
        withGeo("""{ "restricted": false, "assetInfo": { "authRequired": false } }""") { geoUrl ->
            startController("device-4", geoUrl)
            val outcome = Outcome()
            controller.authorizePlayback(
                PlaybackAuthPayload(
                    "bravo", "bravo", "", "Live", "Live", "TV-14", "bravo", false, true, null,
                    false, false, false, null, "Live", null, ProgrammingType.LIVE
                ),
                outcome
            )
            // Waits for any result; the assertions below then require the 404 and no
            // authorization.
            runUntil("the live authorization") { outcome.done || outcome.authorized != null }
            // Because the kill switch is off, the authRequired false answer is not honoured, and
            // the viewer gets the same 404 as a signed-out one.
            assertEquals("404", outcome.notAuthenticated)
            assertEquals(null, outcome.authorized)
        }
    }

    /**
     * One server serves all tests; the distinct device ids keep their sign-ins apart.
     */
    companion object {
        private lateinit var server: SignInStandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = PlaybackAuthStandIns.startSignIn {
                // addProvider returns the server, so calls chain; the arguments after the display
                // name are the resources that provider carries.
                addProvider("StandInCable", "Stand-In Cable", "bravo").addProvider("OtherCable", "Other Cable", "bravo", "oxygen")
            }
        }

        /**
         * Stops the shared server after the last test of the class.
         */
        @JvmStatic
        @AfterClass
        fun stopStandIn() = server.stop()
    }
}
