/*
 * Times the first manifest request, meaning one whose last path segment ends in .mpd, and reports
 * the elapsed milliseconds once through the subscription manager.
 */
package com.comcast.helio.api.player

import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.ManifestDownloadEvent

import okhttp3.Interceptor
import okhttp3.Response

class ManifestDownloadInterceptor(private val eventSubscriptionManager: EventSubscriptionManager) : Interceptor {
    private var downloadStartTime = 0L
    private var manifestDone = false

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!manifestDone && chain.request().url.pathSegments.last().endsWith(MPD_FILE_EXTENSION)) {
            downloadStartTime = System.currentTimeMillis()
        }
        // The measured time runs only until proceed returns; if proceed throws, no event is sent
        // and manifestDone stays false, so the next manifest request is timed instead.
        val response = chain.proceed(chain.request())

        if (!manifestDone && chain.request().url.pathSegments.last().endsWith(MPD_FILE_EXTENSION)) {
                val manifestDownloadTime = System.currentTimeMillis() - downloadStartTime
                eventSubscriptionManager.handleEvent(ManifestDownloadEvent(manifestDownloadTime))
                // Setting this flag makes every later manifest request pass through without being
                // timed.
                manifestDone = true
            }

        return response
    }

    private companion object {
        const val MPD_FILE_EXTENSION = ".mpd"
    }
}
