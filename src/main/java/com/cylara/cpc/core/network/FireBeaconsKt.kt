/*
 * Issues a single asynchronous GET request to a beacon URL and logs the outcome. doGetSafely
 * guards doGet by catching anything thrown while the request is built or enqueued. Network
 * failures arrive later on OkHttp's callback thread through onFailure. Each path reports its own
 * exception type.
 */
@file:JvmName("FireBeaconsKt")

package com.cylara.cpc.core.network

import app.logging.Log2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

private const val TAG = "FireBeacons"

private fun doGet(
    client: OkHttpClient,
    url: String,
) {
    // The URL hash tags the start, failure and response logs so they can be matched; identical
    // URLs share an id.
    val id = url.hashCode()

    Log2.logDebug(TAG, "[doGet] id: %s, url: %s", id, url)

    Request.Builder()
        .url(url)
        .build()
        .also { request ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log2.logError(TAG, "[doGet.onFailure] id: %s, error: %s", id, e)
                    Log2.reportError(FireBeaconsRequestFailedException(e))
                }

                // use closes the response after logging, which releases the connection; the body
                // is never read.
                override fun onResponse(call: Call, response: Response) = response.use {
                    Log2.logVerbose(
                        TAG,
                        "[doGet.onResponse] id: %s, code: %s, message: %s",
                        id,
                        response.code,
                        response.message,
                    )
                }
            })
        }
}

/** Runs [doGet], logging and reporting any failure instead of throwing it. */
internal fun doGetSafely(
    client: OkHttpClient,
    url: String,
) {
    try {
        doGet(
            client = client,
            url = url,
        )
    } catch (t: Throwable) {
        Log2.logErrorWithThrowable(TAG, t, "[doGetSafely] failed safely: %s", t)
        Log2.reportError(FireBeaconsBrokenUrlException(t))
    }
}
