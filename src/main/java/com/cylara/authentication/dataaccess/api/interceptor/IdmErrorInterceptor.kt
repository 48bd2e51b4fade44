/*
 * Runs each request, then inspects the response before handing it back. When the response has a
 * body and is JSON, Gson tries to read an IdmException from it. If that yields a value, the value
 * is thrown, with an IdmErrorException first given the response's HTTP code. Every failure is
 * logged together with the request and rethrown, so callers only see IOException.
 */
package com.cylara.authentication.dataaccess.api.interceptor

import com.google.gson.Gson
import com.cylara.authentication.dataaccess.api.exception.IdmErrorException
import com.cylara.authentication.dataaccess.api.exception.IdmException
import app.logging.Log2
import app.http.charStream
import app.http.hasBody
import app.http.isJsonBody as isJsonResponse
import network.request.execute as proceed
import network.request.toRequest as chainRequest
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class IdmErrorInterceptor(private val gson: Gson): Interceptor {

    private fun parseError(response: Response): IdmException? {
        // A null result means no error and is logged only at verbose level; it comes either from a
        // missing char stream or from Gson returning nothing.
        return response.charStream()?.use { gson.fromJson(it, IdmException::class.java) }.also {
            if(it == null) Log2.verbose(TAG, "[parseError] no error: %s", response)
        }
    }

    private fun parseErrorIfNeeded(response: Response): IdmException? {
        return if(response.hasBody() && response.isJsonResponse()) {
            parseError(response)
        } else null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return runCatching {
            val response = chain.proceed()

            val error = parseErrorIfNeeded(response)
            error?.let {
                Log2.error(TAG, "[intercept] failedResponse: %s", response)
                // Only an IdmErrorException gets the status code, e.g. 401; other IdmExceptions
                // are thrown as they are.
                throw if(it is IdmErrorException) it.copy(statusCode = response.code) else it
            }

            response
        }.getOrElse {
            // the library's extension, not the Chain member of the same name
            Log2.error(TAG, "[intercept] failed: %s, req: %s", it, chain.chainRequest())
            // IdmException is an IOException, so the errors thrown above pass through unwrapped;
            // anything else is wrapped.
            throw if(it is IOException) it else IOException(it)
        }
    }

    companion object {
        private const val TAG = "Idm-ErrorInterceptor"
    }
}
