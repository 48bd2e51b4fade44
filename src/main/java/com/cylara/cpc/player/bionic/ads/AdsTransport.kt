package com.cylara.cpc.player.bionic.ads

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Network access for ad tracking, split into calls whose response body is needed and
 * fire-and-forget beacon hits.
 */
interface AdsTransport {

    /**
     * Loads a resource
     *
     * @param url The URL of the GET request
     * @return A String representing response body for the GET request.
     */
    fun doGet(url: String): Single<String>

    /**
     * Silently hits a resource
     * @param url The URL of the GET request
     * @return A [Completable] representing GET operation
     */
    fun doGetSilent(url: String): Completable
}
