/*
 * Polls a fixed cap-instructions JSON path on a list of CDN hosts inside a coroutine and reports
 * the parsed result through a callback. startPoll runs a loop that calls fetchInstructions, passes
 * cachedCdnInstructions to onData, then waits for the cached time-to-live or one minute.
 * fetchInstructions moves the CDN matching currentCdnUrl to the front and tries hosts in turn, and
 * doFetch throws on any failure so the next host is tried. cachedCdnInstructions is never cleared,
 * so a round where every CDN fails reports the previous value.
 */
package com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.data.CdnCapInstructionsData
import com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions.exception.CdnCapInstructionsException
import logging.Logger
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URI
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class CdnCapInstructionsServiceImpl(
    private val cachingOkHttpClient: OkHttpClient,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope,
    private val settings: CdnCapInstructionsServiceSettings = CdnCapInstructionsServiceSettings(),
) : CdnCapInstructionsService {

    companion object {
        /**
         * Fallback poll delay of 60,000 ms, used until data has been cached.
         */
        private const val DEFAULT_TTL = 1000L * 60
        private const val ENDPOINT = "/caas/bitrate/cap-instructions.json"
        private const val TAG = "CapInstructionsService"
        private const val MS_IN_SECOND = 1000L
    }

    private var cachedCdnInstructions: CdnCapInstructionsData? = null
    private var fetchJob: Job? = null
    private var currentCdnUrl: String? = null

    private fun doFetch(cdnHostName: String): CdnCapInstructionsData? {
        try {
            // The URL joins the settings scheme, the host, the settings port and the fixed
            // ENDPOINT path, so the defaults give an https request on port 443.
            val request = Request.Builder()
                .url("${settings.scheme}://$cdnHostName:${settings.port}$ENDPOINT")
                .build()

            val call = cachingOkHttpClient.newCall(request)
            // use closes the response whichever branch runs, including when a handler throws.
            call.execute().use { response ->
                when {
                    response.isSuccessful && response.code.let { it == HttpURLConnection.HTTP_OK || it == HttpURLConnection.HTTP_NOT_MODIFIED } -> handleHappyPath(response)
                    else -> handleUnhappyPath(response)
                }
            }
        } catch (ex: InterruptedIOException) {
            // A timeout arrives as InterruptedIOException and is rethrown as Timeout; any other
            // exception, including those from the handlers, is logged and rethrown unchanged.
            logError(ex, "Cap instructions request timed out after ${cachingOkHttpClient.callTimeoutMillis}ms")
            throw CdnCapInstructionsException.Timeout(ENDPOINT)
        } catch (ex: Exception) {
            logError(ex, "CDN instructions request failed")
            throw ex
        }
        // The return value is unused by fetchInstructions; the cache may still hold an older
        // result if the body was missing or parsed to null.
        return cachedCdnInstructions
    }

    /**
     * Fetches the CDN instructions data, trying the CDNs in order until one of them answers.
     * @see cachedCdnInstructions
     */
    private fun fetchInstructions(cdnEndPoints: List<OVP.Cdn>) {
        val orderedCdnEndpoints = cdnEndPoints.toOrderedMutableList()
        while (orderedCdnEndpoints.isNotEmpty()) {
            val currentCdn: OVP.Cdn = orderedCdnEndpoints.first()
            try {
                // A malformed url throws here and is treated like a failed request; only the host
                // is kept, because the scheme and port come from settings.
                val url = URI.create(currentCdn.url).toURL()
                doFetch(url.host)
                break // stop at the first cdn that answers
            } catch (e: Exception) {
                logError(e, "Exception: $currentCdn")
                orderedCdnEndpoints.removeAt(0) // keep removing cdns till there isn't any left
            }
        }
    }

    /**
     * The logic applied when the HTTP request succeeds:
     * - Read the body of the response and store it in cachedCdnInstructions.
     */
    private fun handleHappyPath(response: Response) {
        val mimeType = response.body
        val body = mimeType?.string()

        body?.let {
            try {
                // A null parse result keeps the previous cache, and invalid JSON becomes the
                // Malformed exception so the next CDN is tried.
                gson.fromJson(body, CdnCapInstructionsData::class.java)
                    ?.let { cachedCdnInstructions = it }
                Logger.d(TAG) { "Cached CDN caps: $cachedCdnInstructions" }
            } catch (ex: JsonSyntaxException) {
                throw CdnCapInstructionsException.Malformed(ENDPOINT)
            }
        }
    }

    /**
     * The logic applied when the HTTP request doesn't succeed (i.e. not successful or a status code other than 200/304).
     */
    private fun handleUnhappyPath(response: Response) {
        logError(null, "Something went wrong: ${response.code}")
        throw CdnCapInstructionsException.UnexpectedResponse(ENDPOINT)
    }

    /**
     * Example: timeToLiveSeconds of 30 gives 30,000 ms; with nothing cached the delay is 60,000
     * ms.
     */
    private fun getPollDelay() = cachedCdnInstructions
        ?.let {
            it.timeToLiveSeconds * MS_IN_SECOND
        }
        ?: DEFAULT_TTL

    private fun logError(e: Exception?, message: String) {
        Logger.w(TAG, e) { message }
    }

    /**
     * Takes a list of CDNs and returns a new list in which the first entry matches currentCdnUrl.
     * If such an object isn't in the array, no changes are made.
     */
    private fun List<OVP.Cdn>.toOrderedMutableList(): MutableList<OVP.Cdn> {
        // Example: if currentCdnUrl equals B's url, [A, B, C] becomes [B, A, C]; if nothing
        // matches, the order is kept.
        val mutableList = this.toMutableList()
        ::currentCdnUrl.let { url ->
            val index = mutableList.indexOfFirst { it.url == url.get() }
            if (index >= 0) {
                val cdn = mutableList[index]
                mutableList.removeAt(index)
                mutableList.add(0, cdn)
            }
        }
        return mutableList
    }

    override fun endPoll() {
        // Cancellation is cooperative, so a blocking fetch already in progress finishes, and the
        // loop stops at its next suspension.
        fetchJob?.cancel()
        fetchJob = null
    }

    override fun setCurrentCdnUrl(cdnUrl: String) {
        this.currentCdnUrl = cdnUrl
    }

    override fun startPoll(
        cdnEndPoints: List<OVP.Cdn>,
        onData: (cdnCapInstructions: CdnCapInstructionsData?) -> Unit,
    ) {
        // Returning early leaves any job that is already running untouched.
        if (cdnEndPoints.isEmpty()) {
            Logger.d(TAG) { "CDN list is empty, service will not be started." }
            return
        }

        Logger.d(TAG) { "Starting CDN capping service" }
        val fetchJob = this.fetchJob
        // A second startPoll replaces the earlier loop instead of running alongside it.
        if (fetchJob?.isActive == true) {
            this.fetchJob?.cancel()
        }

        this.fetchJob = coroutineScope.launch {
            Logger.d(TAG) { "CDN capping service started" }
            while (isActive) {
                // This blocks the coroutine's thread for the network calls; each CDN's exception
                // is caught inside, so the loop keeps going.
                fetchInstructions(cdnEndPoints)
                // Called every round, even when all CDNs failed, with the last cached value or
                // null.
                onData(cachedCdnInstructions)
                val delay = getPollDelay()
                delay(delay)
            }
        }
    }
}
