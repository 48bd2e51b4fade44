/*
 * Times each OkHttp call and reports the round-trip time as a latency sample. For non-video bodies
 * whose declared length reaches MIN_TRANSFER_SIZE_IN_BYTES, it then times buffering the whole body
 * and reports bytes and milliseconds as a bandwidth sample. NetworkStats is fetched through the
 * supplied lambda only when CoreSDK reports its dependencies set; otherwise samples are dropped.
 * The same response object is returned on every path.
 */
package com.sky.core.player.sdk.networkStats

import android.os.SystemClock
import com.sky.core.player.sdk.core.CoreSDK
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for network stats.
 *
 * The goal of this Interceptor is to collect latency and bandwidth samples of responses
 * and ignore video segments.
 */
class NetworkStatsInterceptor(private val networkStatsHolder: () -> NetworkStats?) : Interceptor {

    private fun getNetworkStats(): NetworkStats? {
        return if (!CoreSDK.get().isDependenciesSet()) {
            null
        } else {
            networkStatsHolder()
        }
    }

    private fun getResponseByteCount(response: Response): Int {
        return response.body?.let { value ->
            val source = value.source()
            // Pulls the whole body into the source's buffer, so the clone's size counts every byte
            // and the wait here is the transfer time measured in intercept; cloning leaves the
            // buffered bytes in place for the caller to read.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            buffer.clone().size.toInt()
        } ?: 0
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTimeMs = SystemClock.elapsedRealtime()
        val response = chain.proceed(request)
        // Measures only until proceed returns a response, before this interceptor reads the body.
        val latencyInMs = SystemClock.elapsedRealtime() - startTimeMs
        getNetworkStats()?.addLatencySample(latencyInMs)
        Logger.debug(TAG) {"Latency sample: $latencyInMs ms, url: ${request.url}"}
        val body = response.body ?: return response

        // skip video segments
        if (body.contentType()?.type == "video") {
            Logger.debug(TAG) { "Skipping bitrate estimate sample for video, url: ${request.url}" }
            return response
        }

        // if content length is too small, skip bitrate estimation
        if (body.contentLength() < MIN_TRANSFER_SIZE_IN_BYTES) {
            Logger.debug(TAG) {
                "Skipping bitrate estimate sample for small content, contentLength: ${body.contentLength()}, url: ${request.url}"
            }
            return response
        }

        // measure transfer time
        val startTimeTransferMs = SystemClock.elapsedRealtime()
        val totalTransferSize = getResponseByteCount(response)
        val elapsedTimeTransferMs = SystemClock.elapsedRealtime() - startTimeTransferMs
        // A zero interval would make bps() divide by zero.
        if (elapsedTimeTransferMs == 0L) {
            Logger.debug(TAG) { "Transfer time is 0, skipping bitrate estimate sample, url: ${request.url}" }
            return response
        }
        getNetworkStats()?.addBandwidthSample(BandwidthSample(totalTransferSize.toLong(), elapsedTimeTransferMs))
        Logger.debug(TAG) {
            "Bitrate estimate sample: $totalTransferSize bytes, elapsedTimeTransfer $elapsedTimeTransferMs ms, url: ${request.url}"
        }
        return response
    }

    data class BandwidthSample(val bytesTransferred: Long, val elapsedMs: Long) {
        fun bps(): Long {
            // Bytes per millisecond times 8000 gives bits per second: 256000 bytes in 1000 ms
            // gives 2048000.
            return (bytesTransferred * 8_000L / elapsedMs)
        }
    }

    private companion object {
        private const val MIN_TRANSFER_SIZE_IN_BYTES = 256000
        private val TAG = NetworkStatsInterceptor::class.java.simpleName
    }
}
