/*
 * Builds an OkHttp GET request in which the parameters map becomes URL query parameters.
 */
package com.sky.core.player.sdk.addon.networkLayer

import okhttp3.HttpUrl

internal class GetFactory : OkHttpRequestFactory() {

    private fun HttpUrl.withParameters(parameters: Map<String, Any>): HttpUrl {
        val urlBuilder = this.newBuilder()
        parameters.forEach {
            urlBuilder.addQueryParameter(it.key, it.value.toString())
        }
        return urlBuilder.build()
    }

    override fun setUp(httpUrl: HttpUrl, parameters: Map<String, Any>?, query: Map<String, Any>?) {
        val finalUrl = parameters?.let { httpUrl.withParameters(it) } ?: httpUrl
        builder.get().url(finalUrl)
    }

}
