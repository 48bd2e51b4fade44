/*
 * Builds an OkHttp POST request whose JSON body is the parameters map and whose URL carries the
 * query map.
 */
package com.sky.core.player.sdk.addon.networkLayer

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class PostFactory(private val gson: Gson) : OkHttpRequestFactory() {

    private fun HttpUrl.withQueryParameters(parameters: Map<String, Any>): HttpUrl {
        val urlBuilder = this.newBuilder()
        parameters.forEach {
            urlBuilder.addQueryParameter(it.key, it.value.toString())
        }
        return urlBuilder.build()
    }

    override fun setUp(httpUrl: HttpUrl, parameters: Map<String, Any>?, query: Map<String, Any>?) {
        // For example, {id=7} becomes {"id":7}, and a null map serializes to the JSON literal
        // null.
        val requestBody = gson.toJson(parameters)
            .toRequestBody(
                contentType = "application/json; charset=utf-8".toMediaType()
            )
        // A null query map leaves the URL unchanged. Each value is added via toString.
        val finalUrl = query?.let { httpUrl.withQueryParameters(it) } ?: httpUrl
        builder.post(requestBody).apply {
            url(finalUrl)
        }
    }

}
