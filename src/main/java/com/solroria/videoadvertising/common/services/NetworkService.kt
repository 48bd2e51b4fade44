/*
 * Fetches a URL with OkHttp and returns the response body as a stream, turning OkHttp's callback
 * API into a cancellable suspend call.
 */
package com.solroria.videoadvertising.common.services

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class NetworkService {
    private val client = OkHttpClient()

    /**
     * Each call derives a client from the shared one, with the read timeout in seconds and the
     * interceptor that turns other throwables into IOException so they arrive through onFailure.
     */
    suspend fun makeGetRequest(url: String, timeout: Long): InputStream? {
        return suspendCancellableCoroutine { cont ->
            client.newBuilder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(OkHttpExceptionInterceptor())
                .build()
                .newCall(Request.Builder().url(url).header("Connection", "close").build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (!response.isSuccessful) {
                            response.close()
                            // The response is closed here because no body is handed on for non-2xx
                            // codes.
                            cont.resumeWithException(IOException("Unexpected response $response"))
                        } else {
                            // The caller owns the possibly null stream and must close it; if the
                            // coroutine was already cancelled, the lambda closes the response
                            // instead.
                            cont.resume(response.body?.byteStream()) { response.close() }
                        }
                    }
                })
        }
    }
}
