/*
 * Fetches a JSON document from a templated URL and turns it into a LeapInfo holding the stream
 * URL, auth type, pid and resource id. The leapInfo getter builds a new Observable on each read.
 * Each subscription makes one blocking GET through fetchLeapFromServer on the io scheduler, takes
 * the single body emitted and parses it in resolveLeapInfo. A network or parse exception thrown
 * inside create or map reaches subscribers as an error.
 */
package com.solroria.android.nbcauth.leap

import android.os.Build
import com.google.gson.JsonParser
import com.solroria.android.nbcauth.model.AuthType
import com.solroria.android.nbcauth.model.LeapInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

class LeapResolver(val leapUrl: String, val pid: String) {
    private fun httpRequest() = Observable.create<String> {
        emitter -> emitter.onNext(fetchLeapFromServer())
    }

    private fun resolveLeapInfo(leapBody: String): LeapInfo {
        val leapJsonObj = JsonParser().parse(leapBody).asJsonObject

        // A missing key makes get return null, so the asJsonObject or asString call that follows
        // throws.
        val authElement = leapJsonObj.get("auth")

        val authTypeElement = authElement.asJsonObject.get("authenticationType")

        val authTypeString = authTypeElement.asString

        val authType = AuthType.from(authTypeString) ?: throw IllegalStateException("Unrecognized Auth Type")

        val eventConfig = leapJsonObj.get("eventConfig")

        val resourceIdElement = eventConfig.asJsonObject.get("resourceId")

        val resourceId = resourceIdElement.asString

        val videoSources = leapJsonObj.get("videoSources")

        // Only the first videoSources entry and its first primary CDN entry are read; an empty
        // array throws IndexOutOfBoundsException.
        val videoSource = videoSources.asJsonArray.get(0)

        val cdnSources = videoSource.asJsonObject.get("cdnSources")

        val primary = cdnSources.asJsonObject.get("primary")

        val primarySource = primary.asJsonArray.get(0)

        val sourceUrlElement = primarySource.asJsonObject.get("sourceUrl")

        val sourceUrl = sourceUrlElement.asString

        return LeapInfo(
                sourceUrl, authType, pid, resourceId)
    }

    private fun fetchLeapFromServer(): String {

        val client = OkHttpClient().newBuilder().build()
        // The platform token comes from isFireTv; for example, a device whose BRAND is "Amazon"
        // yields "firetv".
        val platform = if (isFireTv()) "firetv" else "android"

        // Every occurrence of each placeholder is replaced: ".../{PID}/{PLATFORM}" with pid "abc"
        // on a phone becomes ".../abc/android".
        val leapUrlWithPidAndPlatform = leapUrl
                .replace("{PID}", pid)
                .replace("{PLATFORM}", platform)

        val response = client.newCall(
                Request.Builder().url(leapUrlWithPidAndPlatform)
                        .get().build()
        ).execute()

        // The body is read into a String before it is closed, and a null body becomes the
        // IllegalStateException below.
        val responseBody = response.body?.string()

        response.body?.close()

        responseBody ?: throw IllegalStateException("Leap Response Unsuccessful")
        return responseBody
    }

    private fun isFireTv() = Build.BRAND == "Amazon" || Build.MODEL.contains("AFT")

    private fun toObservable(): Observable<LeapInfo> =
        httpRequest()
                .take(1)
                .map { resolveLeapInfo(it) }
                .subscribeOn(Schedulers.io())

    /**
     * This is a getter, not a stored value, so each access builds a new chain that sends a new
     * request once subscribed.
     */
    internal val leapInfo: Observable<LeapInfo>
        get() = toObservable()
}
