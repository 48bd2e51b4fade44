/*
 * Builds remote configurations that differ only in batch size, batch interval, per-event skip
 * intervals and client address. The tests check what validate() raises to its floors and what it
 * leaves alone, how ipv4() and ipv6() sort the client address by family, and that
 * Utils.getConfiguration returns a configuration stored as JSON in shared preferences.
 */
package com.veldato.ocellussdk.util

import com.veldato.ocellussdk.data.BatchOptions
import com.veldato.ocellussdk.data.ClientIP
import com.veldato.ocellussdk.data.ConnectionConfiguration
import com.veldato.ocellussdk.data.EventConfiguration
import com.veldato.ocellussdk.data.MessageConfiguration
import com.veldato.ocellussdk.data.MetricConfiguration
import com.veldato.ocellussdk.data.RemoteConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The playback telemetry's remote settings are clamped to safe values before the client uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigurationTest {

    /**
     * Everything but the four parameters is fixed, so a saved configuration and the one read back
     * can be compared whole.
     */
    private fun config(kiloBytes: Int, seconds: Int, eventsToSkip: Map<String, Double>, ip: String = "127.0.0.1") =
        RemoteConfiguration(
            connectionConfiguration = ConnectionConfiguration("127.0.0.1", "/publish", "a=b"),
            messageConfiguration = MessageConfiguration("json", false, BatchOptions(kiloBytes, seconds, 5), 2u, eventsToSkip),
            eventConfiguration = EventConfiguration(emptyList(), emptyList()),
            metricConfiguration = MetricConfiguration(emptyList(), emptyList()),
            clientIp = ClientIP(ip)
        )

    @Test
    fun tooSmallBatchesAndTooFrequentHeartbeatsAreRaisedToTheFloor() {
        // Every value here is below its floor: 0 KB rises to 1, 3 s to 10 s, and the 5 s heartbeat
        // skip to 30 s.
        val validated = config(kiloBytes = 0, seconds = 3, eventsToSkip = mapOf("heartbeat" to 5.0, "playing" to 1.0)).validate()

        val message = validated.messageConfiguration
        assertEquals(1, message.batchOptions.kiloBytes)
        assertEquals(10, message.batchOptions.seconds)
        assertEquals(30.0, message.eventsToSkip["heartbeat"]!!, 0.0)
        // other event names keep their interval
        assertEquals(1.0, message.eventsToSkip["playing"]!!, 0.0)
    }

    @Test
    fun valuesAboveTheFloorStayAndTheClientAddressIsSortedByFamily() {
        val validated = config(kiloBytes = 64, seconds = 45, eventsToSkip = mapOf("heartbeat" to 60.0)).validate()

        // The whole BatchOptions is compared, so the fixed third value, 5, must also come through
        // unchanged.
        assertEquals(BatchOptions(64, 45, 5), validated.messageConfiguration.batchOptions)
        assertEquals(60.0, validated.messageConfiguration.eventsToSkip["heartbeat"]!!, 0.0)
        assertEquals("127.0.0.1", validated.ipv4())
        // An IPv4 address leaves ipv6() empty, while an IPv6 one such as ::1 goes to ipv6().
        assertEquals("", validated.ipv6())
        assertEquals("::1", config(1, 10, emptyMap(), ip = "::1").ipv6())
    }

    @Test
    fun aConfigurationSavedByAnEarlierRunIsReadBack() {
        val saved = config(kiloBytes = 64, seconds = 45, eventsToSkip = mapOf("heartbeat" to 60.0))
        // commit() writes synchronously, so the value is stored before getConfiguration reads the
        // same preferences file and key.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", android.content.Context.MODE_PRIVATE)
            .edit().putString("PREFERENCE_KEY", GsonMapper().toJson(saved)).commit()

        assertEquals(saved, Utils.getConfiguration(RuntimeEnvironment.getApplication()))
    }
}
