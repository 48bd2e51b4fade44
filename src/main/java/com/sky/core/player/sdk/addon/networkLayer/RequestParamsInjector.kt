/*
 * OkHttp interceptor that reads a RequestParams tag from each outgoing request. When the tag is
 * present, the request proceeds with the tag's connect timeout; untagged requests pass through
 * unchanged.
 */
package com.sky.core.player.sdk.addon.networkLayer

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

internal class RequestParamsInjector : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val params = request.tag(RequestParams::class.java)

        // Applies the per-request connect timeout when the request carries RequestParams
        val updatedChain = params?.let {
            chain.withConnectTimeout(params.connectTimeoutMs, TimeUnit.MILLISECONDS)
        } ?: chain

        return updatedChain.proceed(request)
    }

}
