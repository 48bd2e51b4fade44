package com.solroria.main.di

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

// Builds the media HTTP client: adds the media interceptor, 8 second timeouts and the shared cookie jar.
internal object AdInsertionApplicationBindAppClosure9 : (NoArgBindingDI<Any>) -> OkHttpClient {
    /**
     * The "MEDIA_INTERCEPTOR" binding is added first. After that, the 8 second timeouts and
     * "COOKIE_JAR" jar match Closure5, so cookies set through either client stay in one place.
     */
    override fun invoke(receiver: NoArgBindingDI<Any>): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(receiver.instance<Interceptor>("MEDIA_INTERCEPTOR"))
        val unit = TimeUnit.SECONDS
        return builder.connectTimeout(8L, unit)
            .readTimeout(8L, unit)
            .cookieJar(receiver.instance<CookieJar>("COOKIE_JAR"))
            .retryOnConnectionFailure(true)
            .build()
    }
}
