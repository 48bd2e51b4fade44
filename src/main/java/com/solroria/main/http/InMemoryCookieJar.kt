package com.solroria.main.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class InMemoryCookieJar : CookieJar {
    internal val cookiesByHost = mutableMapOf<String, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Cookies are keyed by host only, so path is not checked when loading; expired cookies
        // and secure cookies on plain connections are skipped.
        val now = System.currentTimeMillis()
        return (cookiesByHost[url.host] ?: listOf())
            .filter { it.expiresAt > now && (!it.secure || url.isHttps) }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each response replaces only the stored cookies it sets again, so cookies absent from the
        // latest response are kept and merged.
        val kept = (cookiesByHost[url.host] ?: listOf()).filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        cookiesByHost[url.host] = kept + cookies
    }
}
