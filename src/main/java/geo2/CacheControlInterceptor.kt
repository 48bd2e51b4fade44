/*
 * Adds a public, thirty-second Cache-Control header to every outgoing request, replacing any
 * existing one, before passing it down the OkHttp chain.
 */
package geo2

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Set the Cache-Control header for 30 seconds
        val request = chain.request().newBuilder()
            .header("Cache-Control", "public, max-age=30")
            .build()

        return chain.proceed(request)
    }
}
