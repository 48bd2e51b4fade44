/*
 * OkHttp client extensions that build GET or POST requests, enqueue them asynchronously and return
 * the call wrapped as a CallHandle. The listener variants adapt OkHttp's Callback to
 * ResponseCallback. Network failures pass straight through, and non-2xx statuses are closed and
 * reported as an IOException. A successful body is read fully as a string and handed to onSuccess,
 * while a missing body or any thrown error becomes onFailure.
 */
package httpcall

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

fun Call.wrapCall(): CallHandle = CallWrapper(call = this)

/**
 * The call is enqueued before it is wrapped, so the request is already in flight when the caller
 * gets the handle.
 */
fun OkHttpClient.enqueueGet(url: String, callback: Callback) =
    newCall(
        Request.Builder()
            .url(url)
            .get()
            .build()
    )
        .apply { enqueue(callback) }
        .wrapCall()

fun OkHttpClient.enqueueGetWithListener(url: String, callback: ResponseCallback) =
    enqueueGet(
        url,
        object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                callback.onFailure(call, e)

            override fun onResponse(call: Call, response: Response) {
                try {
                    // isSuccessful covers codes 200 to 299; a 404 yields "Unexpected HTTP status
                    // 404". Closing first releases the unread body.
                    if (!response.isSuccessful) {
                        response.close()
                        callback.onFailure(call, IOException("Unexpected HTTP status ${response.code}"))
                        return
                    }
                    // string() reads the entire body into memory and closes it.
                    response.body?.string()
                        ?.also {
                            callback.onSuccess(call, it)
                        }
                        ?: apply {
                            callback.onFailure(call, IOException("body is null"))
                        }
                } catch (e: Throwable) {
                    // This also catches exceptions thrown from onSuccess, such as a JSONException,
                    // so a caller can get onFailure after onSuccess has already run.
                    callback.onFailure(call, IOException(e))
                }
            }
        }
    )

fun OkHttpClient.enqueuePost(
    url: String,
    headers: Map<String, String>,
    body: RequestBody,
    callback: Callback
) =
    newCall(
        Request.Builder()
            .url(url)
            .post(body)
            .headers(headers.toHeaders())
            .build()
    )
        .apply { enqueue(callback) }
        .wrapCall()

/**
 * The defaults allow a bare POST with no headers, an empty body and a callback that ignores the
 * result.
 */
fun OkHttpClient.enqueuePostWithListener(
    url: String,
    headers: Map<String, String> = emptyMap<String, String>(),
    body: RequestBody = byteArrayOf().toRequestBody(),
    callback: ResponseCallback = NoOpResponseCallback
) =
    enqueuePost(
        url,
        headers,
        body,
        object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                callback.onFailure(call, e)
            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        response.close()
                        callback.onFailure(call, IOException("Unexpected HTTP status ${response.code}"))
                        return
                    }
                    response.body?.string()
                        ?.also {
                            callback.onSuccess(call, it)
                        }
                        ?: callback.onFailure(call, IOException("body is null"))
                } catch (e: Throwable) {
                    callback.onFailure(call, IOException(e))
                }
            }
        }
    )
