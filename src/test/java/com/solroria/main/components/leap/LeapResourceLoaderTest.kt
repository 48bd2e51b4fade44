/*
 * Checks that LeapResourceLoader moves a resource's leap into the store only while the leap's
 * notifications data source reports no active notification, and that a leap whose default source
 * is live is loaded. The loader is built over an ApiClient whose OkHttp client is answered by an
 * interceptor that serves the mutable feed field, so no network is used. Each test dispatches
 * IsLiveUpdatedAction(false) and then a PlayerResourceUpdatedAction. The loader reacts through the
 * store, and the tests poll its state with waitUntil.
 */
package com.solroria.main.components.leap

import android.os.Looper
import com.solroria.common.api.ApiClient
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.VodResource
import com.solroria.common.models.leap.DataSource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.NotificationList
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.networking.NetworkHandler
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.IsLiveUpdatedAction
import com.solroria.main.redux.actions.PlayerResourceUpdatedAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LeapResourceLoaderTest {

    /**
     * The interceptor may read this on an OkHttp thread while the test thread replaces it
     * mid-test, so the field is volatile.
     */
    @Volatile
    private var feed = """{"notifications":[]}"""

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun aLeapIsLoadedUnlessItsNotificationSourceHasAnActiveNotification() {
        // Every request gets a 200 with the current feed, whatever URL the loader builds from the
        // data source's template.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(feed.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The feed is decoded as a NotificationList, so the converter is given that type's
        // adapter.
        val json = JsonConverter.Builder().registerTypeAdapter(NotificationList::class).build()
        val loader = LeapResourceLoader(ApiClient(NetworkHandler(client), json))
        ReStore.store.dispatch(IsLiveUpdatedAction(false))

        // No active notification: the resource's leap reaches the store.
        val first = leap("v1")
        ReStore.store.dispatch(PlayerResourceUpdatedAction(VodResource(first)))
        waitUntil { ReStore.store.state.configState?.leap != null }
        assertEquals(first, ReStore.store.state.configState?.leap)
        assertNull(ReStore.store.state.controllerState?.lastReceivedNotification)

        // An active notification halts the next resource's leap; the notification is dispatched instead.
        feed = """{"notifications":[{"id":"1","pid":"p2","text":"Switching soon","notificationDuration":-1,"action":"2"}]}"""
        ReStore.store.dispatch(PlayerResourceUpdatedAction(VodResource(leap("v2"))))
        waitUntil { ReStore.store.state.controllerState?.lastReceivedNotification != null }
        loader.dispose()
        assertEquals(1, ReStore.store.state.controllerState?.lastReceivedNotification?.identifier)
        // The store still holds the first leap, which shows that the second leap was never
        // dispatched.
        assertEquals(first, ReStore.store.state.configState?.leap)
    }

    @Test
    fun aLeapWhoseDefaultSourceIsLiveIsLoaded() {
        // No feed is served here, and this leap has no notifications data source.
        val loader = LeapResourceLoader(ApiClient(NetworkHandler(OkHttpClient()), JsonConverter.Builder().build()))
        ReStore.store.dispatch(IsLiveUpdatedAction(false))

        // The live source ends the polling, and its leap still reaches the store.
        val live = Leap(videoSources = listOf(VideoSource(id = "l1", default = true, type = "live", estimatedLiveDuration = "03:00:00")))
        ReStore.store.dispatch(PlayerResourceUpdatedAction(VodResource(live)))
        waitUntil { ReStore.store.state.configState?.leap != null }
        loader.dispose()
        assertEquals(live, ReStore.store.state.configState?.leap)
    }

    /**
     * Each built leap has one default vod source and a notifications data source whose URL
     * template has a single %s.
     */
    private fun leap(sourceId: String) = Leap(
        videoSources = listOf(VideoSource(id = sourceId, default = true, type = "vod")),
        dataSources = listOf(DataSource("notifications", "http://leap.test/notifications/%s.json"))
    )

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout the loop just ends, and the assertions that follow then fail.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle flushes main-looper work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
