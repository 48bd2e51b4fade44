package auth.idm

import app.http.charStream
import app.http.hasBody
import app.http.isJsonBody
import app.logging.Log2
import com.google.gson.Gson
import com.cylara.authentication.dataaccess.api.exception.IdmErrorException
import com.cylara.authentication.dataaccess.api.exception.IdmException
import java.io.IOException
import network.request.execute
import network.request.toRequest
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an IDM error found in a JSON response body into a thrown exception;
 * every failure leaves this interceptor as an [IOException].
 */
internal class IdmErrorInterceptor(private val gson: Gson) : Interceptor {

    /**
     * An IDM error in the body is thrown, and because every throwable is caught below, callers
     * only ever see an IOException.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.run {
                val source = execute()
                source.extractIdmError()?.let { error->
                    Log2.error("Idm-ErrorInterceptor", "[intercept] failedResponse: %s", source)
                    // The parsed IDM error carries no HTTP status, so the response code is copied
                    // in before it is thrown.
                    throw when (error) {
                        is IdmErrorException ->
                            error.copy(statusCode = source.code)
                        else -> error
                    }
                }
                source
            }
        } catch (throwable: Throwable) {
            Log2.error("Idm-ErrorInterceptor", "[intercept] failed: %s, req: %s",throwable, chain.toRequest())
            // Non-IO throwables are wrapped because OkHttp interceptors may only throw IOException
            // for network failures.
            throw when(throwable) {
                is IOException -> throwable
                else -> IOException(throwable)
            }
        }

    private fun Response.extractIdmError(): IdmException? =
        if (hasBody() && isJsonBody()) parseIdmError() else null

    /**
     * The char stream reads a copy of the buffered body, so a response that passes through keeps
     * its body readable.
     */
    private fun Response.parseIdmError(): IdmException? =
        charStream()?.use { stream ->
            gson.fromJson(stream, IdmException::class.java)
        }.apply {
            if (this == null) Log2.debug(
                "Idm-ErrorInterceptor",
                "[parseError] no error: %s",
                this@parseIdmError
            )
        }
}
