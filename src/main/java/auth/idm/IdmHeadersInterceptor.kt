/*
 * Adds idmVersion, Content-Type and Cache-Control headers to every request before passing it down
 * the chain.
 */
package auth.idm

import app.auth.config.NBCAuthConfig
import app.logging.Log2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Default headers required by IDM APIs.
 */
class IdmHeadersInterceptor(private val config: NBCAuthConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The idmVersion config value must be set, or this throws NullPointerException. "2"
        // becomes "v2", while "V2" is kept because the prefix check ignores case.
        val idmVersion = config.idmVersion!!.let {
            when {
                it.startsWith("v", ignoreCase = true) -> it
                else -> "v$it"
            }
        }

        val contentType = request.header("Content-Type")
        Log2.debug("Idm-HeadersInterceptor", "[intercept] contentType: '%s', url: %s", contentType, request.url)

        val newRequest = request.newBuilder().apply {
            header("idmVersion", idmVersion)

            // Requests without a content type, or with a non-form one, are switched to JSON
            if (contentType == null || contentType.contains("application/x-www-form-urlencoded").not()) {
                // header() replaces any existing Content-Type, so "text/plain" becomes JSON, while
                // any value containing the form type is left unchanged.
                header("Content-Type", "application/json;charset=UTF-8")
            }

            header("Cache-Control", "no-cache")
        }.build()

        return chain.proceed(newRequest)
    }
}
