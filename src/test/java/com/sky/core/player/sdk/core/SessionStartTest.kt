/*
 * Registers the SDK with a platform integration that does nothing, makes a player controller for a
 * Robolectric activity's view, and starts a VOD session on a fixed URL. It then waits, pumping the
 * main looper, until the session listener is handed a playout. The checks are the asset type and
 * the stream URL, which comes back with a variant query appended.
 */
package com.sky.core.player.sdk.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.ApplicationData
import com.sky.core.player.sdk.data.ClientInformation
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.Proposition
import com.sky.core.player.sdk.data.RawSessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.ui.VideoPlayerView
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ovp.service.OvpPlayoutService
import ovp.service.SdkModuleFactory

/**
 * A session started through the SDK's entry: registered through [CoreSDKV2], a player controller
 * of the registration starts a session on a stream URL, and its precursor (add-on manager, playout,
 * DRM, ads) hands the session its playout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStartTest {

    /**
     * configure does nothing, and create returns a dynamic proxy of OvpPlayoutService whose every
     * method returns null.
     */
    private class Integration : SdkModuleFactory {
        override fun configure(context: OvpPlayoutService, clientInformation: ClientInformation, controllerSdk: RegisteredControllerSDK) {}
        override fun create() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OvpPlayoutService::class.java)) { _, _, _ -> null } as OvpPlayoutService
    }

    @Test
    fun aSessionOnAStreamUrlGetsItsPlayoutThroughThePrecursor() {
        // Application data is set on top of the client information before registering.
        val configuration = Configuration(ClientInformation("StandInCable", Proposition.Peacock, "US")).apply {
            applicationData = ApplicationData("StandInApp", "1.0", "standin.app", "1")
        }
        // register is a suspend function, so runBlocking waits for it. getOrThrow rethrows a
        // failed result and fails the test at that point.
        val registered = runBlocking {
            CoreSDKV2.register(RuntimeEnvironment.getApplication(), configuration, Integration())
        }.getOrThrow()
        // setup() drives the activity through its lifecycle so that it can host the player view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = registered.playerControllerSDK!!.create(VideoPlayerView(activity), activity, null).getOrThrow()

        // Written by the listener and read by the wait loop. Both run on the test thread, because
        // the looper is idled there.
        var playout: PlayoutResponse? = null
        // Only onPlayoutDataReceived is overridden; the other listener callbacks keep their
        // defaults.
        val listener = object : SessionEventListener {
            override fun onPlayoutDataReceived(playoutResponse: PlayoutResponse) {
                playout = playoutResponse
            }
        }
        val url = "https://media.standin.invalid/vod/manifest.mpd"
        // The session gets default options and metadata, with null and an empty list for the last
        // two arguments.
        controller.startSession(RawSessionItem(url, PlaybackType.VOD), SessionOptions(), SessionMetadata(), listener, null, emptyList())

        // The precursor works off the main thread and posts the playout to it.
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass runs whatever has been posted to the main looper, then sleeps briefly so
        // background work can go on. The 20 s deadline turns a playout that never arrives into the
        // assertion failure below rather than a hang.
        while (playout == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull("no playout reached the session", playout)
        // The playout keeps the VOD type that the session item asked for.
        assertEquals(PlaybackType.VOD, playout!!.assetType)
        // The stream URL, as the DVR window resolver tags it with its variant.
        assertTrue(playout!!.session.streamUrl, playout!!.session.streamUrl.startsWith("$url?__variant="))
    }
}
