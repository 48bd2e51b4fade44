/*
 * Accepts a URL only when it is non-null, parses as java.net.URL, and has no leading or trailing
 * whitespace.
 */
package com.sky.core.player.addon.common.internal.util

import java.net.MalformedURLException
import java.net.URL

internal fun isValidUrl(url: String?): Boolean {
    if (url == null) return false
    return try {
        URL(url)
        url.length == url.trim().length
    } catch (e: MalformedURLException) {
        false
    }
}
