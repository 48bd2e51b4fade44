/*
 * Wraps an asynchronous OkHttp GET in an RxJava Single, so the request is enqueued on subscription
 * and canceled on disposal. Success emits the still-open Response, and the subscriber must read or
 * close its body. Non-2xx codes, transport failures and exceptions thrown inside the callback all
 * become errors.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import io.reactivex.Single
import java.io.IOException

/**
 * Execute [url] and emit [Response], in the specified [OkHttpClient].
 */
internal fun OkHttpClient.doGet(url: String): Single<Response> {
    return Single.create { emitter ->
        val id = url.hashCode()
        val request = Request.Builder().url(url).build()
        Log.debug(TAG, "[doGet] id: %s", id)
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failures caused by cancellation are not forwarded, because cancellation only
                // comes from disposal and the subscriber is already gone.
                if (call.isCanceled()) {
                    Log.trace(TAG, "[doGet.onFailure] request already canceled[%s]", id)
                } else {
                    Log.info(
                        TAG, "[doGet.onFailure] failed[%s]: %s; isDisposed: %s",
                        id, e, emitter.isDisposed
                    )
                    emitter.onError(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (call.isCanceled()) {
                        Log.trace(TAG, "[doGet.onResponse] request already canceled[%s]", id)
                        // A response that arrives after cancellation is closed here, since no
                        // subscriber will consume it.
                        response.close()
                    } else if (response.isSuccessful) {
                        Log.verbose(
                            TAG, "[doGet.onResponse] succeed[%s]; code: %s, message: %s, isDisposed: %s",
                            id, response.code, response.message, emitter.isDisposed
                        )
                        emitter.onSuccess(response)
                    } else {
                        Log.info(
                            TAG, "[doGet.onResponse] failed[%s]; code: %s, message: %s, isDisposed: %s",
                            id, response.code, response.message, emitter.isDisposed
                        )
                        // The body is closed before the error is signaled, because the error path
                        // hands the response to no one.
                        response.close()
                        emitter.onError(IOException("code=${response.code}, message=${response.message}"))
                    }
                } catch (e: Throwable) {
                    Log.info(
                        TAG, "[doGet.onResponse] failed[%s]: %s; isDisposed: %s",
                        id, e, emitter.isDisposed
                    )
                    emitter.onError(e)
                }
            }
        }
        val call = newCall(request)
        call.enqueue(callback)
        // Disposing the Single cancels the in-flight call, which then takes the cancellation
        // branches above.
        emitter.setCancellable {
            Log.trace(TAG, "[doGet] canceled[%s]; isDisposed: %s", id, emitter.isDisposed)
            call.cancel()
        }
    }
}

private const val TAG = "AdsTransport"
