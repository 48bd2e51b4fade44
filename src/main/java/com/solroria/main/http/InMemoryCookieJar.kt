package com.solroria.main.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class InMemoryCookieJar : CookieJar {
    internal val cookiesByHost = mutableMapOf<String, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Cookies are keyed by host only, so path, expiry and secure flags are not checked when
        // loading.
        return cookiesByHost[url.host] ?: listOf()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each response replaces every cookie stored for the host, so cookies absent from the
        // latest response are dropped rather than merged.
        cookiesByHost[url.host] = cookies
    }
}
