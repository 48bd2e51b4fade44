package com.solroria.common.api

import com.solroria.common.ApiResult
import com.solroria.common.json.JsonConverter
import com.solroria.common.networking.NetworkHandler
import kotlin.reflect.KClass

/**
 *
 * @param [networkHandler] A [NetworkHandler] to make API calls to the remote server.
 * @param [jsonConverter] A [JsonConverter] to parse the results of [networkHandler] API calls
 * into a wrapping data class

 */
class ApiClient(private val networkHandler: NetworkHandler,
                private val jsonConverter: JsonConverter) {

    /**
     * Makes a GET API call to [url], which is then parsed as an object of type [T].
     * @param [networkRetries] specifies how many times the GET request should be attempted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend inline fun <reified T : Any> getApiObject(url: String, networkRetries: Int? = null, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<T, Throwable> =
        getApiObject(T::class, url, networkRetries, apiMediaType)

    /**
     * Makes a GET API call to [url], which is then parsed as an object of type [T].
     * @param [networkRetries] specifies how many times the GET request should be attempted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend fun <T : Any> getApiObject(kClass: KClass<T>, url: String, networkRetries: Int? = null, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<T, Throwable> =
        when (val response = networkRetries?.let { repetitions ->
            networkHandler.makeGetRequest(url, repetitions)
        } ?: networkHandler.makeGetRequest(url)) {
            is ApiResult.Success -> jsonConverter.convert(kClass, response.value)
            is ApiResult.Failure -> ApiResult.Failure(response.error)
            is ApiResult.Empty -> ApiResult.Empty
        }

    /**
     * Transmits the specified object to [url].
     * @param [body] An object to be transmitted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend inline fun <reified T : Any> sendPostBody(url: String, body: T, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<String, Throwable> =
        sendPostBody(T::class, url, body, apiMediaType)

    /**
     * Transmits the specified object to [url].
     * @param [body] An object to be transmitted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend fun <T : Any> sendPostBody(requestBodyClass: KClass<T>, url: String, body: T, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<String, Throwable> {
        // The body is serialized through requestBodyClass rather than its runtime class, so a
        // subclass instance is encoded as the declared type.
        val repackagedPayload = jsonConverter.unwrapJson(requestBodyClass, body)
        // The response source is read fully as UTF-8 and then closed here, so callers get a String
        // and never hold the source open; mapSuccessType leaves Failure and Empty results as they
        // are.
        return networkHandler.makePostRequest(url, repackagedPayload).mapSuccessType { bufferedSource -> try { bufferedSource.readUtf8() } finally { bufferedSource.close() } }
    }

    /**
     * Transmits the specified object to [url]. Then, a response is received which is wrapped in another
     * object.
     *
     * @param [body] An object to be transmitted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend inline fun <reified T : Any, reified R : Any> sendPostBodyForResponse(url: String, body: T, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<R, Throwable> =
        sendPostBodyForResponse(T::class, R::class, url, body, apiMediaType)

    /**
     * Transmits the specified object to [url]. Then, a response is received which is wrapped in another
     * object.
     *
     * @param [body] An object to be transmitted.
     * @param [apiMediaType] the API media type, currently not used. Default is
     * [ApiMediaType.JSON]
     */
    suspend fun <T : Any, R : Any> sendPostBodyForResponse(requestBodyClass: KClass<T>, responseBodyClass: KClass<R>, url: String, body: T, apiMediaType: ApiMediaType = ApiMediaType.JSON): ApiResult<R, Throwable> {
        // Serialization uses requestBodyClass, while the reply is parsed as responseBodyClass; the
        // two types need not match.
        val repackagedPayload = jsonConverter.unwrapJson(requestBodyClass, body)
        // Unlike the GET path there is no retry count here, so a POST is made with whatever
        // attempts makePostRequest does by default.
        val test = networkHandler.makePostRequest(url, repackagedPayload)
        // Only a Success is parsed; a Failure is rebuilt with the same error so its type parameter
        // becomes R, and Empty passes through unchanged.
        return when (test) {
            is ApiResult.Success -> jsonConverter.convert(responseBodyClass, test.value)
            is ApiResult.Failure -> ApiResult.Failure(test.error)
            is ApiResult.Empty -> ApiResult.Empty
        }
    }
}
