/*
 * Sends fire-and-forget HTTP GET requests to a list of beacon URLs. execute walks the list in
 * order, reports any entry that is unusable, and passes each accepted URL to doGetSafely without
 * waiting for a response.
 */
package com.cylara.cpc.core.network

import app.logging.Log2
import okhttp3.OkHttpClient

/** @param okHttpClient Http client used to execute beacon requests.
 *  @param isValidUrl Custom url validator.
 */
internal class FireBeacons(
    private val okHttpClient: OkHttpClient,
    private val isValidUrl: (url: String) -> Boolean,
    private val beacons: List<String?>,
) {

    /**
     * Wraps one beacon in a one-element list, so a null beacon still produces one rejected entry
     * on execute.
     */
    constructor(
        okHttpClient: OkHttpClient,
        isWebUrl: (url: String) -> Boolean,
        beacon: String?
    ) : this(okHttpClient, isWebUrl, listOf(beacon))

    fun execute() {
        Log2.logDebug("FireBeacons", "[execute] beacons.size: %s", beacons.size)
        beacons.forEach { beacon ->
            if (!beacon.isNullOrEmpty() && isValidUrl(beacon)) {
                doGetSafely(
                    client = okHttpClient,
                    url = beacon,
                )
            } else {
                // Null or empty entries never reach isValidUrl, because the check short-circuits
                // first.
                Log2.logWarn("FireBeacons", "[execute] rejected (invalid beacon): '%s'", beacon)
                Log2.reportError(FireBeaconsInvalidUrlException(beacon))
            }
        }
    }
}
