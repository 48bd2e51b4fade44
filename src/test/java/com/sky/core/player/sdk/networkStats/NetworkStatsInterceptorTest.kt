/*
 * Sends requests through an OkHttpClient whose last interceptor makes the answer itself, and
 * advances Robolectric's clock to give fixed timings. It then reads the latency and bandwidth
 * samples that NetworkStatsInterceptor records into NetworkStats. Whether the SDK counts as
 * registered is set through DIProvider.kodein, which is reset after each test.
 */
package com.sky.core.player.sdk.networkStats

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.sky.core.player.sdk.core.DIProvider
import java.time.Duration
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * The SDK's network statistics, sampled by its HTTP interceptor: a latency sample for each answer
 * once the SDK is registered, a bandwidth sample for each large enough answer that is not video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatsInterceptorTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val stats = NetworkStats(context, context.getSystemService(ConnectivityManager::class.java)!!)
    /**
     * NetworkStatsInterceptor is added first, so the made-up answer and its clock advances happen
     * inside the call it measures.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(NetworkStatsInterceptor { stats })
        .addInterceptor { chain ->
            // The answer's headers come 40 ms after the request.
            ShadowSystemClock.advanceBy(Duration.ofMillis(40))
            // The path carries the content type and the body size: /video/300000 answers 300 000
            // bytes typed video/x.
            val (type, size) = chain.request().url.pathSegments.let { it[0] to it[1].toInt() }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(SlowBody("$type/x".toMediaType(), size)).build()
        }
        .build()

    /** A body whose bytes take 100 ms to arrive. */
    private class SlowBody(private val type: MediaType, private val size: Int) : ResponseBody() {
        // The bytes are all zero; only their count matters.
        private val buffer = Buffer().write(ByteArray(size))
        override fun contentType() = type
        override fun contentLength() = size.toLong()
        // Each call to source() moves the clock on by 100 ms.
        override fun source(): BufferedSource = buffer.also { ShadowSystemClock.advanceBy(Duration.ofMillis(100)) }
    }

    /**
     * The response is closed at once; the tests read only the samples.
     */
    private fun get(type: String, size: Int) =
        client.newCall(Request.Builder().url("http://127.0.0.1/$type/$size").build()).execute().close()

    @After
    fun unregister() {
        // Clearing the injector leaves the SDK unregistered for the next test.
        DIProvider.kodein = null
    }

    @Test
    fun nothingIsSampledBeforeTheSdkIsRegistered() {
        get("application", 300_000)

        // With no injector, neither kind of sample is taken.
        assertEquals(emptyList<Long>(), stats.getLatencySamples().toList())
        assertEquals(0, stats.getBandwidthSamples().size)
    }

    @Test
    fun videoAndSmallAnswersGiveLatencyButNoBandwidthSample() {
        // An empty injector is enough for the SDK to count as registered.
        DIProvider.kodein = DI {}

        get("video", 300_000)
        get("application", 1_000)
        get("application", 300_000)

        // Every answer gives a 40 ms latency sample, the clock's advance before its headers.
        assertEquals(listOf(40L, 40L, 40L), stats.getLatencySamples().toList())
        // Only the large application answer gives a bandwidth sample, of 300 000 bytes in 100 ms.
        // The video answer and the 1 000 byte answer give none.
        assertEquals(
            listOf(NetworkStatsInterceptor.BandwidthSample(300_000, 100)),
            stats.getBandwidthSamples().toList()
        )
        // 300 000 bytes × 8 bits ÷ 0.1 s gives 24 000 000 bits per second.
        assertEquals(24_000_000L, stats.getBandwidthSamples().single().bps())
    }
}
