package com.solroria.common.networking

import com.solroria.common.ApiResult
import com.solroria.common.coroutines.dispatchIoBoundBlock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSource
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

/**
 * Handles network requests using OkHttp client with coroutine support.
 */
class NetworkHandler(private val client: OkHttpClient) {

    private val jsonMediaType = JSON_MEDIA_TYPE_STR.toMediaType()

    /**
     * Makes a GET request to the specified URL.
     *
     * @param url The URL to request.
     * @param retryAttempts Number of retry attempts in case of failure (default is 0).
     * @return ApiResult containing the BufferedSource on success or a Throwable on failure.
     */
    suspend fun makeGetRequest(url: String, retryAttempts: Int = 0): ApiResult<BufferedSource, Throwable> {
        val request = Request.Builder().url(url).build()
        return performRequest(request, retryAttempts)
    }

    suspend fun makePostRequest(url: String, content: String): ApiResult<BufferedSource, Throwable> {
        val requestBody = content.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        return performRequest(request, 0)
    }

    /**
     * Each retry recurses with one fewer remaining retry, so a request runs at most
     * remainingRetries + 1 times.
     */
    private suspend fun performRequest(request: Request, remainingRetries: Int): ApiResult<BufferedSource, Throwable> {
        var response: Response? = null
        return try {
            // The blocking execute runs inside dispatchIoBoundBlock so the calling coroutine's
            // thread is not blocked.
            response = dispatchIoBoundBlock { client.newCall(request).execute() }
            // Only a successful response with a body counts as success
            response.body.takeIf { response.isSuccessful && it != null }?.let { return ApiResult.Success(it.source()) }
            // createException reads the body text for the message, so it is called before this
            // response is closed.
            val requestError = createException(response)
            // The response is closed before retrying or failing; runCatching keeps a close error
            // from replacing the real one.
            runCatching { response.close() }
            handleRequestError(request, remainingRetries, requestError)
        } catch (error: Exception) {
            // response is null when execute itself threw, so close is only attempted on a response
            // that exists.
            runCatching { response?.close() }
            // Interruption and cancellation fail at once without retrying, so a cancelled caller
            // is not kept waiting.
            when (error) {
                is InterruptedIOException, is CancellationException -> ApiResult.Failure(error)
                else -> handleRequestError(request, remainingRetries, error)
            }
        }

    }

    /**
     * Builds an IOException carrying the response status code and, if present, the body text.
     */
    private fun createException(response: Response): Throwable {
        return response.body?.let {
            IOException("Network exception with status: ${response.code}\n${it.string()}")
        } ?: IOException("Network exception with status: ${response.code}")
    }

    /**
     * Retries the request while remainingRetries > 0, otherwise returns the error as a failure.
     */
    private suspend fun handleRequestError(
        request: Request,
        remainingRetries: Int,
        error: Throwable
    ): ApiResult<BufferedSource, Throwable> {
        // Zero or a negative count means no retries are left and the error is returned as is.
        return if (remainingRetries <= 0) {
            ApiResult.Failure(error)
        } else {
            performRequest(request, remainingRetries - 1)
        }
    }

    /**
     * JSON_MEDIA_TYPE_STR is parsed once into jsonMediaType, which is used as the content type of
     * every POST body.
     */
    companion object {
        const val JSON_MEDIA_TYPE_STR = "application/json; charset=utf-8"
    }
}
