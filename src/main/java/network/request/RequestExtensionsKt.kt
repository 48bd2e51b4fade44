/*
 * Shorthand extensions on an OkHttp interceptor chain: read its request, or proceed with it
 * unchanged.
 */
package network.request

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

fun Interceptor.Chain.toRequest(): Request {
    return request()
}

fun Interceptor.Chain.execute(): Response {
    return proceed(toRequest())
}
