/*
 * OkHttp interceptor that sets the configured User-Agent on every outgoing request, replacing any
 * existing value, before proceeding down the chain.
 */
package app.net.useragent

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
