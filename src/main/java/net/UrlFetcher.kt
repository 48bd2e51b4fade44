/*
 * Runs a blocking HTTP GET through HttpURLConnection and wraps the status, message, headers and an
 * optionally parsed body in a Response. Failures never throw out of the call: they come back as a
 * Response whose code is -1.
 */
package net

import java.net.HttpURLConnection
import java.net.URL

// HttpURLConnection based URL fetcher
object UrlFetcher {

    data class Response<T>(
        val code: Int,
        val message: String,
        val headers: Map<String, List<String>>,
        val payload: T? = null
    )

    @JvmStatic
    fun <T> fetch(urlText: String) = fetchAndParse<T>(urlText, null)

    @JvmStatic
    fun <T> fetchAndParse(urlText: String, parser: ((ByteArray) -> T)?): Response<T> {
        val conn = try {
            (URL(urlText).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 40000
                readTimeout = 40000
            }
        } catch (t: Throwable) {
            // Returning here skips disconnect, since no connection was made.
            return errorResponse(t)
        }

        return try {
            conn.connect()
            val headers = conn.headerFields
            val code = conn.responseCode
            val msg = conn.responseMessage
            val ok = code in 200..299
            // The input stream throws for error codes, so it is only read on success
            val input = (if (ok) conn.inputStream else null) ?: conn.errorStream
            // The use block closes the stream. When the error stream is null, or no parser is
            // given, the payload stays null. Error bodies go through the same parser as successful
            // ones.
            val payload = input?.buffered()?.use { parser?.invoke(it.readBytes()) }
            Response(code, msg, headers,payload)
        } catch (t: Throwable) {
            errorResponse(t)
        } finally {
            conn.disconnect()
        }
    }

    private fun <T> errorResponse(t: Throwable): Response<T> {
        // A code of -1 marks a local failure rather than an HTTP status, and the message holds the
        // exception's text.
        return Response(-1, t.toString(), emptyMap())
    }
}
