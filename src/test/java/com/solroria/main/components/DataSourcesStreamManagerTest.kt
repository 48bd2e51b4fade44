/*
 * Runs DataSourcesStreamManager against an OkHttp client whose interceptor answers every request
 * with a fixed JSON body and records each URL. Dispatching a leap, a resource and the start of
 * playback makes the manager poll the leap's Notifications data source.
 * NotificationHandlingManager acts on what reaches the store, and the tests then inspect the
 * requested URLs, the store state and the outbound bus. The first test checks duplicate dropping
 * and redirect handling; the second checks the poll interval used when none is given.
 */
package com.solroria.main.components

import android.os.Looper
import com.solroria.common.api.ApiClient
import com.solroria.common.json.JsonConverter
import com.solroria.common.constants.AdLevel
import com.solroria.common.models.PidResource
import com.solroria.common.models.leap.DataSource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.NotificationList
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.networking.NetworkHandler
import com.solroria.main.OutboundBus
import com.solroria.main.events.UserMessageNotificationEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.ResourceUpdated
import com.solroria.main.redux.actions.VideoSourcePlaybackStartedAction
import com.solroria.main.redux.state.AppState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.StoreSubscriber
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSourcesStreamManagerTest {

    // The notification feed of the event: a redirect to another pid is sent twice in a row (its
    // text changed), then a new notice, a message for the user, follows.
    private val feed = """{"notifications":[
        {"id":"1","pid":"p2","text":"Switching soon","notificationDuration":-1,"action":"2"},
        {"id":"1","pid":"p2","text":"Switching now","notificationDuration":-1,"action":"2"},
        {"id":"2","text":"Overtime","notificationDuration":5,"action":"1"}]}"""

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun aRepeatedNotificationIsDroppedAndTheNextNewOneIsHandled() {
        val requested = mutableListOf<String>()
        // The interceptor answers from memory, so no network is used, and every poll returns the
        // same three notifications.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requested += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(feed.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // NotificationList is registered so the feed can be converted into the notification
        // models.
        val json = JsonConverter.Builder().registerTypeAdapter(NotificationList::class).build()
        val manager = DataSourcesStreamManager(ApiClient(NetworkHandler(client), json)).init()
        val handling = NotificationHandlingManager(json)
        // Synchronized, because bus events may be delivered on the poll's thread while the test
        // loop reads the list.
        val messages = Collections.synchronizedList(mutableListOf<String>())
        val watching = OutboundBus.outboundBus.observe(UserMessageNotificationEvent::class.java, this)
            .subscribe { messages += it.displayText.text }

        val received = mutableListOf<Notification>()
        // newState runs on every store change; the identity check records each new
        // lastReceivedNotification once, however many later states repeat it.
        ReStore.store.subscribe(object : StoreSubscriber<AppState> {
            override fun newState(state: AppState) {
                val last = state.controllerState?.lastReceivedNotification ?: return
                if (received.lastOrNull() !== last) received += last
            }
        })

        // The leap's notification source is polled once an hour, from the start of playback.
        val source = VideoSource(id = "v1", default = true, type = "live", assetID = "asset-1", estimatedLiveDuration = "03:00:00")
        // The %s in the data source URL is filled with the pid, and "01:00:00" sets the poll
        // interval to one hour.
        val leap = Leap(pid = "p1", videoSources = listOf(source),
            dataSources = listOf(DataSource("Notifications", "http://leap.test/notifications/%s.json", "01:00:00")))
        val resource = PidResource("p1", "http://leap.test/")
        ReStore.store.dispatch(LeapUpdatedAction("viewer-1", leap, resource))
        ReStore.store.dispatch(ResourceUpdated(resource))
        // Polling starts only once the playback of the video source is dispatched, after the leap
        // and the resource are set.
        ReStore.store.dispatch(VideoSourcePlaybackStartedAction(source))

        // The redirect's new resource is dispatched after its pre-redirect pid, from the poll's thread.
        val deadline = System.currentTimeMillis() + 30_000
        // All four conditions are awaited because they are reached on different threads and in no
        // fixed order.
        while ((received.size < 2 || messages.isEmpty() || ReStore.store.state.controllerState?.preRedirectPid == null
                || (ReStore.store.state.configState?.resource as? PidResource)?.pid != "p2")
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling the main looper lets anything posted to the main thread run, such as the bus
            // deliveries.
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        manager.dispose()
        handling.dispose()
        watching.dispose()

        // A single request for p1's URL: the first poll runs at once, and the next one is an hour
        // away.
        assertEquals(listOf("http://leap.test/notifications/p1.json"), requested)
        // The second notification with identifier 1 is dropped even though its text differs, so
        // only 1 and then 2 reach the store.
        assertEquals(listOf(1, 2), received.map { it.identifier })
        // The first copy is kept, not the one that repeats it.
        assertEquals("Switching soon", received[0].displayText?.text)
        // The redirect gave a new resource for the new pid, with midroll ads only.
        val redirected = ReStore.store.state.configState?.resource as PidResource
        assertEquals("p2", redirected.pid)
        assertEquals(AdLevel.MIDROLL_ONLY, redirected.adLevel)
        assertEquals("p2", ReStore.store.state.controllerState?.preRedirectPid)
        // Only the user-message notice posts a message; the redirect posts none.
        assertEquals(listOf("Overtime"), messages)
    }

    @Test
    fun aSourceWithoutAnUpdateIntervalIsPolledOnceAMinute() {
        val requested = Collections.synchronizedList(mutableListOf<String>())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requested += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"notifications":[]}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val json = JsonConverter.Builder().registerTypeAdapter(NotificationList::class).build()
        val manager = DataSourcesStreamManager(ApiClient(NetworkHandler(client), json)).init()

        // Unlike the first test, this source has no assetID, and the data source below has no
        // update interval.
        val source = VideoSource(id = "v1", default = true, type = "live", estimatedLiveDuration = "03:00:00")
        val leap = Leap(pid = "p1", videoSources = listOf(source),
            dataSources = listOf(DataSource("Notifications", "http://leap.test/notifications/%s.json")))
        ReStore.store.dispatch(LeapUpdatedAction("viewer-1", leap, PidResource("p1", "http://leap.test/")))
        ReStore.store.dispatch(VideoSourcePlaybackStartedAction(source))

        // The first poll runs at once; the next one is a minute away.
        val deadline = System.currentTimeMillis() + 10_000
        while (requested.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Waiting one more second only shows that no second poll follows at once; it cannot reach
        // the one-minute mark.
        Thread.sleep(1_000)
        manager.dispose()

        // The copy is compared, so polls from other threads cannot change the list during the
        // check.
        assertEquals(listOf("http://leap.test/notifications/p1.json"), requested.toList())
    }
}
