package com.cylara.playback_auth

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.auth3.AuthError2
import app.config3.AppModule
import app.config3.PlayerConfigData
import app.playerconfig.LocalPlayerConfigRepo
import com.cylara.android.player_config.model.PlayerConfigEnvironment
import com.cylara.playback_auth.core.config.ConfigLoaderListener
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.ProgrammingType
import com.cylara.playback_auth_base.model.RegCodeObject
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.nbcu.tve.bravotv.androidtv.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.server.GeoStandIn
import standin.server.StandInServer
import standin.signin.SignInStandIn
import java.io.File
import javax.net.ssl.HttpsURLConnection

/**
 * The live sign-in check of PlaybackAuthController (as CloudPathManager creates it) while the player config's auth
 * kill switch is on (a class of its own: the app keeps the first player config it loads for the process), for a
 * viewer who never signed in with the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlaybackAuthKillSwitchTest {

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
    private fun playLive(deviceId: String, geoAnswer: String): Outcome {
        val geoData = createTempDir()
        File(geoData, "geo/geolocation/live").mkdirs()
        File(geoData, "geo/geolocation/live/bravo.json").writeText(geoAnswer)
        val geo = StandInServer(geoData).route(GeoStandIn.PATH, GeoStandIn(geoData))
        geo.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
            val env = PlayerConfigEnvironment.Prod
            LocalPlayerConfigRepo(
                app.getSharedPreferences("dev_setting_pref", android.content.Context.MODE_PRIVATE), Gson(),
                AppModule().getCpcUrl(env, app.resources), app.getString(R.string.player_platform)
            ).savePlayerConfig(JsonParser.parseString(playerConfig()).asJsonObject)
            val controller = PlaybackAuthController(
                "cpc-app-key", "cpc-app-secret", "session-1", "mparticle-1", env,
                { System.currentTimeMillis() }, "http://127.0.0.1:${geo.port()}/geo/", "https://${server.hostAndPort()}/"
            )
            var loaded = false
            controller.loadConfiguration(app, "bravo", PlayerConfigData(1209600, 300), object : ConfigLoaderListener {
                override fun onSuccess() { loaded = true }
                override fun onError() = fail("the stored player config did not load")
            })
            runUntil("the player config") { loaded }

            val outcome = Outcome()
            controller.authorizePlayback(
                PlaybackAuthPayload(
                    "bravo", "bravo", "", "Live", "Live", "TV-14", "bravo", false, true, null,
                    false, false, false, null, "Live", null, ProgrammingType.LIVE
                ),
                outcome
            )
            runUntil("the live authorization") { outcome.done }
            return outcome
        } finally {
            geo.stop()
            geoData.deleteRecursively()
        }
    }

    private fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aLiveChannelThatNeedsNoSignInWhereTheViewerIsPlaysWithoutOne() {
        val outcome = playLive("device-k1", """{ "restricted": false, "assetInfo": { "authRequired": false } }""")
        assertEquals("bravo", outcome.authorized)
    }

    @Test
    fun aLiveChannelThatNeedsASignInWhereTheViewerIsStaysRefused() {
        val outcome = playLive("device-k2", """{ "restricted": false, "assetInfo": { "authRequired": true } }""")
        assertEquals("404", outcome.notAuthenticated)
        assertEquals(null, outcome.authorized)
    }

    companion object {
        private lateinit var server: SignInStandIn

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(0)
            // the device trusts the stand-in's certificate
            System.setProperty("javax.net.ssl.trustStore", SignInStandIn.keyStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            HttpsURLConnection.setDefaultSSLSocketFactory(SignInStandIn.trustingContext().socketFactory)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = server.stop()

        private fun playerConfig(): String {
            val host = server.hostAndPort()
            return """
            {
              "environment": "prod",
              "globalConfig": { "geolocationType": "IP", "enableAuthKillSwitch": true },
              "modules": [
                {
                  "name": "BaseAuthModule",
                  "class": "com.cylara.clientless_auth.Clientless",
                  "requestorID": "bravo",
                  "publicKey": "standin-public",
                  "privateKey": "standin-private",
                  "appId": "tvapp",
                  "server": "$host",
                  "pollinterval": 1,
                  "pollattempts": 30,
                  "deviceType": "androidtv",
                  "activationUrl": "https://$host/activate",
                  "DPIMUrl": "https://$host/dpmi/providers.json",
                  "resources": ["bravo"]
                },
                { "name": "LivePlayer", "class": "com.cylara.cpc.player.bionic.BionicPlayer",
                  "specificConfig": { "metadataUrl": "https://$host/metadata/%s/%s", "serverKey": "",
                  "playbackOptions": { "exposeMetadata": true } } }
              ],
              "channelsConfig": [
                { "id": "bravo", "contentSecurityLevel": "full", "resourceID": "bravo", "live": { "bionicModule": "LivePlayer" },
                  "metadataConfig": { "url": "https://$host/metadata/bravo" } }
              ]
            }
            """.trimIndent()
        }
    }
}
