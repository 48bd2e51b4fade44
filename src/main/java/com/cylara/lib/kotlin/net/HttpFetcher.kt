package com.cylara.lib.kotlin.net

import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches a URL once with a plain GET, for diagnostics: the answer's status code and body, or the failure. It
 * blocks, so it runs off the main thread.
 */
object HttpFetcher {

    /** What a fetch gave: the status code and body, or the error (code -1). */
    data class Response2(val code: Int, val body: String?, val error: Throwable?)

    @JvmStatic
    fun fetch(url: String): Response2 = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            val code = connection.responseCode
            val stream = if (code in 200..399) connection.inputStream else connection.errorStream
            Response2(code, stream?.bufferedReader()?.use { it.readText() }, null)
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Response2(-1, null, e)
    }
}
