package com.sky.core.player.sdk.util

import android.net.Uri

/**
 * Parses URLs and adds query parameters to them.
 */
class UrlUtil {
    fun uriParser(url: String): Uri = Uri.parse(url)

    /**
     * Appends [params] (if any) as query parameters, then lets [builderAction] add its own, and
     * returns the resulting URL.
     */
    fun addParamsToUrl(url: String, params: Map<String, String>?, builderAction: (Uri.Builder) -> Unit = {}): String {
        val builder = uriParser(url).buildUpon()
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        builderAction(builder)
        return builder.build().toString()
    }
}
