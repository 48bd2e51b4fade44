/*
 * Runs NetworkApi calls on OkHttp on the IO dispatcher. Each call gets a fresh request factory,
 * which fills in the URL, body, headers and optional timeout tag; the call is then enqueued and
 * suspends until the OkHttp callback resumes it. The whole wait runs inside a coroutine timeout.
 * Failed responses and I/O errors come back as NetworkApiException, and timeouts come back as
 * NetworkApiTimeoutException.
 */
package com.sky.core.player.sdk.addon.networkLayer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sky.core.player.addon.common.DeviceContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.Callback
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response

class NativeNetworkApi(private val deviceContext: DeviceContext, okHttpClient: OkHttpClient) :
    NetworkApi {

    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * Built from the injected client, so it shares that client's connection pool and dispatcher.
     * Only this copy gets the 10 s connect timeout and the RequestParamsInjector.
     */
    private val okHttpClient = okHttpClient.newBuilder().apply {
        connectTimeout(10000L, TimeUnit.MILLISECONDS)
        retryOnConnectionFailure(true)
        addInterceptor(RequestParamsInjector())
    }.build()

    override suspend fun call(request: Request): NetworkCallResult = withContext(Dispatchers.IO) {
        val call = request.buildOkHttpCall()

        val networkCall: suspend () -> NetworkCallResult = { call.await() }
        networkCall.applyTimeout(request.timeout)
    }

    /**
     * The timeout is in milliseconds, and a value of zero or less times out at once. The coroutine
     * timeout is rethrown as NetworkApiTimeoutException, so it reaches callers as a network error
     * and not as a cancellation.
     */
    private suspend fun <R> (suspend () -> R).applyTimeout(timeout: Long): R {
        return try {
            withTimeout(timeout) {
                this@applyTimeout()
            }
        } catch (e: TimeoutCancellationException) {
            throw NetworkApiTimeoutException(e.messageOrToString())
        }
    }

    private suspend fun Call.await(): NetworkCallResult = suspendCancellableCoroutine { continuation ->

        continuation.invokeOnCancellation {
            cancel()
        }

        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e.toNetworkApiException())
            }

            override fun onResponse(call: Call, response: Response) {
                // isSuccessful covers codes 200 to 299. Any other code, such as 404, fails with
                // the body text and that code.
                if (response.isSuccessful) {
                    continuation.resume(response.toCallResult())
                } else {
                    continuation.resumeWithException(response.toNetworkApiException())
                }
            }
        })
    }


    private fun Response.toCallResult(): NetworkCallResult =
        NetworkCallResult(code, bodyAsString())

    private fun Response.toNetworkApiException(): NetworkApiException =
        NetworkApiException(bodyAsString(), code)

    /**
     * Other I/O errors carry a null status code, so their message has no status suffix.
     */
    private fun IOException.toNetworkApiException(): NetworkApiException = when (this) {
        is SocketTimeoutException -> NetworkApiTimeoutException(messageOrToString())
        else -> NetworkApiException(messageOrToString(), null)
    }

    private fun Exception.messageOrToString(): String = this.message ?: this.toString()

    private fun Response.bodyAsString(): String = body?.string().orEmpty()

    /**
     * Each request gets a new factory because each factory holds its own mutable Request.Builder.
     * setUp runs first because it sets the URL that create needs.
     */
    private fun Request.buildOkHttpCall(): Call {
        val requestFactory = getRequestFactory(this.httpMethod)
        requestFactory.setUp(this.url.toHttpUrl(), this.parameters, this.query)
        requestFactory.setHeaders(this.headers, deviceContext.userAgent)
        this.intTimeout?.let {
            requestFactory.setTimeout(it)
        }
        return okHttpClient.newCall(requestFactory.create())
    }

    private fun getRequestFactory(httpMethod: HttpMethod): OkHttpRequestFactory {
        return when (httpMethod) {
            HttpMethod.Post -> PostFactory(gson)
            HttpMethod.Get -> GetFactory()
            else -> throw IllegalArgumentException("Unsupported HTTP method: $httpMethod")
        }
    }
}
