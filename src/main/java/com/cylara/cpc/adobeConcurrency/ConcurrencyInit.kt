/*
 * Starts a concurrency session for one media item by POSTing its hba_status form field, and emits
 * the Location header of a 2xx response. The URL is the config base URL followed by the mvpd id
 * and upstream user id, sent with app-id basic auth. On other codes it logs a localized or parsed
 * error message and emits the raw body instead of failing; only a null response throws. The
 * request runs on the io scheduler when subscribed.
 */
package com.cylara.cpc.adobeConcurrency

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cylara.cpc.adobeConcurrency.model.ConcurrencyError
import com.cylara.cpc.adobeConcurrency.model.ConcurrencyException.ConcurrencyInitException
import com.cylara.cpc.core.R
import com.cylara.cpc.core.config.Concurrency
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.network.HttpUtil
import okhttp3.Credentials

import app.logging.Log2

import io.reactivex.schedulers.Schedulers

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Initialization of the concurrency Heartbeat
 *
 * @property context Android Context
 * @property concurrency [Concurrency] config
 * @property mediaItem [CPMediaItem]
 * @property ioScheduler [Scheduler]
 *
 * @constructor Create Concurrency init
 */
internal class ConcurrencyInit @JvmOverloads constructor(
    private val context: Context,
    private val concurrency: Concurrency,
    private val mediaItem: CPMediaItem,
    private val ioScheduler: Scheduler = Schedulers.io()
) {

    /**
     * Same base path as the heartbeat URL, without the trailing location segment.
     */
    private val url =
        "${concurrency.baseUrl}${mediaItem.mvpd.id}/${mediaItem.mvpd.upStreamUserId}"

    /**
     * Form-encoded body; the hba_status value is inserted as-is, with no URL encoding.
     */
    private val requestBody = "hba_status=${mediaItem.mvpd.hba_status}"

    private val headers: HashMap<String, String> = hashMapOf(
        "authorization" to Credentials.basic(concurrency.appId, ""),
        "content-type" to "application/x-www-form-urlencoded",
    )

    private fun broadcastError(errorDescription: String, errorSourceCode: String) {
        Log2.info(
            "Concurrency-Init",
            "[broadcastError] #ccr; errorDescription: '%s', errorSourceCode: '%s'",
            errorDescription,
            errorSourceCode
        )
    }

    /**
     * Chooses the message for a failed response: Spanish users get a bundled string, everyone else
     * gets the first associateList message from the JSON body, or an empty string.
     */
    private fun getErrorMessageDescription(response: String): String {
        return when (context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE).getString("user_preferred_language", "en")) {
            // Spanish
            "es" -> context.resources.getString(R.string.video_error_subtitle_concurrency_too_many_devices)

            // En/ Default
            else -> try {
                // A missing list, an empty list, a null message or malformed JSON all fall back to
                // an empty string.
                Gson().fromJson(response, ConcurrencyError::class.java)?.associateList?.getOrNull(0)?.message ?: ""
            } catch (e: JsonParseException) {
                ""
            }
        }
    }

    fun execute(): Single<String> {
        return Single.fromCallable {
            // The authorization header is kept out of the log
            Log2.debug(
                "Concurrency-Init",
                "[execute] #ccr; url: %s, headers: %s, body: %s",
                url,
                headers.filterKeys { it != "authorization" },
                requestBody
            )

            val result =
                HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, url, headers, requestBody)
            Log2.verbose("Concurrency-Init", "[execute] #ccr; response: %s", result)

            // Unknown errors
            if (result == null) {
                // With no response, the URL is logged in place of a description and the Single
                // fails.
                broadcastError(url, "")
                throw ConcurrencyInitException()
            } else if (result.code !in 200..299) {
                // Failure codes are logged here but do not throw, so the body still reaches the
                // subscriber below.
                broadcastError(getErrorMessageDescription(result.body!!), result.code.toString())
            }

            // Both branches emit a string, so callers must tell a Location value from an error
            // body themselves; a 409, for example, emits the raw JSON body.
            when (result.code) {
                // good === Success
                in 200..299 -> {
                    // Parse the response header to grab 'Location'
                    result.headers["Location"]?.getOrNull(0).toString()
                }

                // Unknown errors
                else -> result.body!!
            }
        }.subscribeOn(ioScheduler)
    }
}
