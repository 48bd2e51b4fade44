package com.solroria.videoadvertising.common.services

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that rethrows anything thrown down the chain as an IOException,
 * wrapping throwables that are not IOExceptions already.
 */
internal class OkHttpExceptionInterceptor : Interceptor {
    /**
     * Non-IOException throwables are wrapped so enqueue reports them through onFailure rather than
     * escaping the callback.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            if (throwable is IOException)
                throw throwable
            else
                throw IOException(throwable)
        }
    }
}
