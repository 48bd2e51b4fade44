/*
 * The cookie jar is looked up under the "COOKIE_JAR" tag, and the client retries requests after a
 * connection failure.
 */
package com.solroria.main.di

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

// Builds an HTTP client with 8 second timeouts and the shared cookie jar.
internal object AdInsertionApplicationBindAppClosure5 : (NoArgBindingDI<Any>) -> OkHttpClient {
    override fun invoke(receiver: NoArgBindingDI<Any>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The connect and read timeouts both use this unit, so each is 8 seconds; the write
        // timeout keeps the OkHttp default.
        val unit = TimeUnit.SECONDS
        return builder.connectTimeout(8L, unit)
            .readTimeout(8L, unit)
            .cookieJar(receiver.instance<CookieJar>("COOKIE_JAR"))
            .retryOnConnectionFailure(true)
            .build()
    }
}
