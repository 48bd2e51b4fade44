package com.sky.core.player.addon.common.internal.util

import com.sky.core.player.addon.common.InternalCoreAddonApi

@InternalCoreAddonApi
/**
 * Convenience method to easily separate a given url into components like scheme, host, path and queryString.
 */
data class URLComponents(
    val url: String,
) {
    /**
     * A scheme exists only when "://" is present, something follows it, and the part before it is
     * non-empty; otherwise every later component is null.
     */
    val scheme = url
        .takeIf { "://" in it }
        ?.takeIf { it.substringAfter("://").isNotEmpty() }
        ?.substringBefore("://")
        ?.takeIf { it.isNotEmpty() }

    val host = url
        .takeIf { scheme != null }
        ?.substringAfter("://")
        ?.substringBefore("?")
        ?.substringBefore("/")

    val path = host
        ?.let { url.substringAfter(it) }
        ?.substringAfter("/")
        ?.substringBefore("?")

    val queryString = url
        .takeIf { "?" in it && host != null }
        ?.substringAfter("?")

    /**
     * Will add the query string to the end of current query string.
     */
    fun appendingQueryString(queryString: String): URLComponents {
        if (queryString.isEmpty()) return this
        return when {
            this.queryString == null -> copy(url = "$url?$queryString")
            // A url ending in a bare "?" already has an empty query, so no separator is added.
            this.queryString.isEmpty() -> copy(url = "$url$queryString")
            else -> copy(url = "$url&$queryString")
        }
    }
}
