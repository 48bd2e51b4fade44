/*
 * Sets the JSON:API content and accept types, the user agent, the requestor and the session id on
 * each request that passes through, then passes it on down the chain. Any request body is also
 * wrapped so that its own content type matches the header. The session values are read again on
 * each call, so a change shows up on the next request.
 */
package app.api.headers

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * Интерсептор для добавления заголовков HTTP запросов к API
 */
class HeaderInterceptor(
    private val config: SessionHeaders
) : Interceptor {

    /**
     * sessionId() and requestor() are called, and userAgent is read, once per intercepted request.
     */
    interface SessionHeaders {
        fun sessionId(): String // Возвращает текущий sessionId
        fun requestor(): String
        val userAgent: String
    }

    /**
     * Length and bytes come from the wrapped body unchanged; only the reported media type differs.
     */
    private class ContentTypeBody(
        private val delegate: RequestBody,
        private val contentType: MediaType
    ) : RequestBody() {
        override fun contentType(): MediaType = contentType
        override fun contentLength(): Long = delegate.contentLength()
        override fun writeTo(sink: BufferedSink) {
            delegate.writeTo(sink)
        }
    }

    /**
     * This must stay the same string as the Content-Type and Accept headers below, or body and
     * header types would differ.
     */
    private val apiContentType by lazy {
        "application/vnd.api+json; ext=\"park/derivatives\"".toMediaType()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // In OkHttp, header() replaces any existing value for that name rather than adding a
        // second one.
        val builder = originalRequest.newBuilder()
            .header("Content-Type", "application/vnd.api+json; ext=\"park/derivatives\"")
            .header("Accept", "application/vnd.api+json; ext=\"park/derivatives\"")
            .header("User-Agent", config.userAgent)
            .header("x-park-requestor", config.requestor())
            .header("x-nbc-sessid", config.sessionId())

        // Оборачиваем тело запроса, чтобы задать ему Content-Type JSON:API
        builder.method(
            originalRequest.method,
            originalRequest.body?.let { ContentTypeBody(it, apiContentType) }
        )
        return chain.proceed(builder.build())
    }
}
