/*
 * Adapts the OkHttp GET helper to AdsTransport: doGet emits the response body as text, or an empty
 * string when there is no body, while doGetSilent closes the body and only signals completion or
 * error.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.bionic.ads.AdsTransport
import okhttp3.OkHttpClient
import io.reactivex.Completable
import io.reactivex.Single

internal class AdsTransportImpl(
    private val okHttpClient: OkHttpClient
) : AdsTransport {
    override fun doGet(url: String): Single<String> {
        return okHttpClient.doGet(url).map {
            it.body?.string() ?: ""
        }
    }

    override fun doGetSilent(url: String): Completable {
        return okHttpClient.doGet(url).doOnSuccess { it.body?.close() }.ignoreElement()
    }
}
