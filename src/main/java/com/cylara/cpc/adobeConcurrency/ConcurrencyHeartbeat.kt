/*
 * Posts a concurrency heartbeat for one media item and emits the response body. The URL joins the
 * config base URL, the mvpd id, its upstream user id and the location header. Requests carry basic
 * auth built from the app id with an empty password. Work runs on the io scheduler when
 * subscribed, and a non-2xx code fails the Single.
 */
package com.cylara.cpc.adobeConcurrency

import android.content.Context

import com.cylara.cpc.adobeConcurrency.model.ConcurrencyException.ConcurrencyHeartbeatException
import com.cylara.cpc.core.config.Concurrency
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.network.HttpUtil
import okhttp3.Credentials

import app.logging.Log2

import io.reactivex.schedulers.Schedulers

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Sends a concurrency heartbeat for the location header of the media item.
 *
 * @property context Android Context
 * @property concurrency [Concurrency] config
 * @property mediaItem [CPMediaItem]
 * @property fromPlayerResume [Boolean]
 * @property ioScheduler [Scheduler]
 *
 * @constructor Create Concurrency heartbeat
 */
internal class ConcurrencyHeartbeat @JvmOverloads constructor(
    private val context: Context,
    private val concurrency: Concurrency,
    private val mediaItem: CPMediaItem,
    private val fromPlayerResume: Boolean = false,
    private val ioScheduler: Scheduler = Schedulers.io()
) {

    /**
     * The base URL is concatenated directly, so it must end in a slash for the mvpd id to form its
     * own path segment.
     */
    private val url =
        "${concurrency.baseUrl}${mediaItem.mvpd.id}/${mediaItem.mvpd.upStreamUserId}/${concurrency.locationHeader}"

    /**
     * The app id is the basic-auth user and the password is empty; the POST itself sends an empty
     * body.
     */
    private val headers: HashMap<String, String> = hashMapOf(
        "authorization" to Credentials.basic(concurrency.appId, ""),
        "content-type" to "application/x-www-form-urlencoded",
    )

    /**
     * Only writes the error description and status code to the info log.
     */
    private fun broadcastError(errorDescription: String, errorSourceCode: String) {
        Log2.info(
            "Concurrency-HB",
            "[broadcastError] #ccr; errorDescription: '%s', errorSourceCode: '%s'",
            errorDescription,
            errorSourceCode
        )
    }

    /**
     * Nothing is sent until subscription, and each subscription repeats the POST.
     */
    fun execute(): Single<String> {
        return Single.fromCallable {
            // The authorization header is kept out of the log
            Log2.debug("Concurrency-HB", "[execute] #ccr; url: %s, headers: %s", url, headers.filterKeys { it != "authorization" })

            val result =
                HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, "")
            Log2.verbose("Concurrency-HB", "[execute] #ccr; response: %s", result)

            // A null body becomes an empty string, so neither the error nor the success value is
            // null.
            val body = result.body ?: ""
            val responseCode = result.code

            // Unknown errors
            if (responseCode !in 200..299) {
                // Failures during player resume still throw but skip the error log.
                if (!fromPlayerResume) {
                    broadcastError(body, result.code.toString())
                }
                // Any non-2xx code, for example 403, fails the Single with an exception carrying
                // the response body.
                throw ConcurrencyHeartbeatException(body)
            } else {
                body
            }
        }.subscribeOn(ioScheduler)
    }
}
