/*
 * Ends a concurrency session for one media item by sending an HTTP DELETE to a URL built from the
 * Concurrency config and the item's mvpd fields, and reports the result as an RxJava Single. The
 * URL and headers are computed once, at construction. execute() runs the blocking request on the
 * injected scheduler, emits "success" for a 2xx code, and otherwise logs the failure and errors
 * with ConcurrencyTerminateException carrying the response body.
 */
package com.cylara.cpc.adobeConcurrency

import android.content.Context
import com.cylara.cpc.adobeConcurrency.model.ConcurrencyException.ConcurrencyTerminateException
import com.cylara.cpc.core.config.Concurrency
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.network.HttpUtil
import okhttp3.Credentials
import app.logging.Log2
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single

private const val CONCURRENCY = "Concurrency-Terminate"

class ConcurrencyTerminate @JvmOverloads constructor(
    private val context: Context,
    private val concurrency: Concurrency,
    private val mediaItem: CPMediaItem,
    private val ioScheduler: Scheduler = Schedulers.io()
) {

    /**
     * No slash is inserted between baseUrl and the mvpd id, so any separator there must come from
     * baseUrl itself.
     */
    private val url = "${concurrency.baseUrl}${mediaItem.mvpd.id}/${mediaItem.mvpd.upStreamUserId}/${concurrency.locationHeader}"
    private val headers = hashMapOf<String, String>().apply {
        // Basic auth uses appId as the user name with an empty password.
        put("authorization", Credentials.basic(concurrency.appId, ""))
        put("content-type", "application/x-www-form-urlencoded")
    }


    private fun broadcastError(errorDescription: String, errorSourceCode: String) {
        Log2.i(CONCURRENCY, "[broadcastError] #ccr; errorDescription: '%s', errorSourceCode: '%s'", errorDescription, errorSourceCode)
    }

    fun execute(): Single<String> = Single.fromCallable {
        Log2.d(CONCURRENCY, "[execute] #ccr; url: %s, headers: %s", url, headers)
        val response = HttpUtil().createRequestWithResponseCode(HttpUtil.Request.DELETE, url, headers, "")
        Log2.v(CONCURRENCY, "[execute] #ccr; response: %s", response)
        // For example, 204 emits "success", while 409 or 500 takes the error branch.
        if (response.code in 200..299) {
            "success"
        } else {
            broadcastError(response.body, "${response.code}")
            throw ConcurrencyTerminateException(response.body)
        }
    }.subscribeOn(ioScheduler)
}
