/*
 * Base for per-method request builders. setUp sets the method, URL and body, headers and the
 * timeout tag are added next, and create builds the request.
 */
package com.sky.core.player.sdk.addon.networkLayer

import okhttp3.HttpUrl
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

internal abstract class OkHttpRequestFactory {
    protected val builder: Request.Builder = Request.Builder()

    abstract fun setUp(httpUrl: HttpUrl, parameters: Map<String, Any>?, query: Map<String, Any>? = emptyMap())

    fun create() : Request  = builder.build()

    fun setHeaders(headers: Map<String, String>, userAgent: String) {
        // The caller's map is copied, so it stays unchanged. User-Agent replaces any entry with
        // the same name, and builder.headers drops earlier headers.
        val mutableHeaders = headers.toMutableMap()
        mutableHeaders[NetworkApi.USER_AGENT] = userAgent
        builder.headers(mutableHeaders.toHeaders())
    }

    fun setTimeout(timeout: Int) {
        builder.tag(RequestParams::class.java, RequestParams(timeout))
    }
}
