package com.cylara.playback_auth

import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.config3.AppModule
import app.config3.PlayerConfigData
import app.playerconfig.LocalPlayerConfigRepo
import com.cylara.android.player_config.model.PlayerConfigEnvironment
import com.cylara.playback_auth.core.config.ConfigLoaderListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.nbcu.tve.bravotv.androidtv.R
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.GeoStandIn
import standin.server.StandInServer
import standin.signin.SignInStandIn
import java.io.File
import java.time.Duration

/**
 * The stand-ins that the PlaybackAuthController tests play against: the sign-in stand-in (trusted by the device), the
 * player config pointed at it, stored the way the app keeps a fetched one, and the geolocation stand-in. The app keeps
 * the first player config it loads for the process, so a test class loads it once per controller it starts.
 */
internal object PlaybackAuthStandIns {

    /** Starts the sign-in stand-in with the providers the test adds, and has the device trust its certificate. */
    fun startSignIn(addProviders: SignInStandIn.() -> SignInStandIn): SignInStandIn {
        val server = SignInStandIn().addProviders().start(0)
        SignInStandIn.trustOnThisDevice()
        return server
    }

    /**
     * Stores the player config pointed at server (its auth kill switch as given) and loads it into a controller
     * created as CloudPathManager.initAuth creates it: the CPC app key and secret, the session ids, the environment, a
     * clock, and the geo and token verifier base URLs of the app's settings.
     */
    fun startController(server: SignInStandIn, deviceId: String, geoUrl: String, authKillSwitch: Boolean): PlaybackAuthController {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val env = PlayerConfigEnvironment.Prod
        LocalPlayerConfigRepo(
            app.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE), Gson(),
            AppModule().getCpcUrl(env, app.resources), app.getString(R.string.player_platform)
        ).savePlayerConfig(JsonParser.parseString(playerConfig(server.hostAndPort(), authKillSwitch)).asJsonObject)
        val controller = PlaybackAuthController(
            "cpc-app-key", "cpc-app-secret", "session-1", "mparticle-1", env,
            { System.currentTimeMillis() }, geoUrl, "https://${server.hostAndPort()}/"
        )
        var loaded = false
        controller.loadConfiguration(app, "bravo", PlayerConfigData(1209600, 300), object : ConfigLoaderListener {
            override fun onSuccess() { loaded = true }
            override fun onError() = fail("the stored player config did not load")
        })
        runUntil("the player config") { loaded }
        // the sign-in module's start ends with a sign-in check whose "not signed in" clears the access token: it is
        // waited for, so that it cannot land after a sign-in that the test makes
        runUntil("the sign-in module's start check") {
            ShadowLog.getLogsForTag("Clientless").any { it.msg.startsWith("[init] #mvpd; on") }
        }
        return controller
    }

    /** Runs the main looper (its clock moved on by advance each round) until the condition holds (60 s at most). */
    fun runUntil(what: String, advance: Duration = Duration.ZERO, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(advance)
            Thread.sleep(10)
        }
    }

    /** Runs block with the base URL of a geolocation stand-in that answers geoAnswer for the live channel bravo. */
    fun <T> withGeo(geoAnswer: String, block: (geoUrl: String) -> T): T {
        val geoData = createTempDir()
        File(geoData, "geo/geolocation/live").mkdirs()
        File(geoData, "geo/geolocation/live/bravo.json").writeText(geoAnswer)
        val geo = StandInServer(geoData).route(GeoStandIn.PATH, GeoStandIn(geoData))
        geo.start(0)
        try {
            return block("http://127.0.0.1:${geo.port()}/geo/")
        } finally {
            geo.stop()
            geoData.deleteRecursively()
        }
    }

    private fun playerConfig(host: String, authKillSwitch: Boolean) = """
        {
          "environment": "prod",
          "globalConfig": { "geolocationType": "IP", "enableAuthKillSwitch": $authKillSwitch },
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
              "resources": ["bravo", "oxygen"]
            },
            { "name": "LivePlayer", "class": "com.cylara.cpc.player.bionic.BionicPlayer", "specificConfig": { "metadataUrl": "https://$host/metadata/%s/%s", "serverKey": "",
              "playbackOptions": { "exposeMetadata": true } } },
            { "name": "VodPlayer", "class": "com.cylara.cpc.player.cloudpath.CloudpathPlayer", "specificConfig": { "metadataUrl": "https://$host/metadata/%s/%s" } }
          ],
          "channelsConfig": [
            { "id": "bravo", "contentSecurityLevel": "full", "resourceID": "bravo", "live": { "bionicModule": "LivePlayer" },
              "vod": { "playerModule": "VodPlayer" }, "metadataConfig": { "url": "https://$host/metadata/bravo" } },
            { "id": "oxygen", "contentSecurityLevel": "full", "resourceID": "oxygen",
              "vod": { "playerModule": "VodPlayer" }, "metadataConfig": { "url": "https://$host/metadata/oxygen" } }
          ]
        }
        """.trimIndent()
}
