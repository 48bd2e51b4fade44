/*
 * Network failure that carries the response text and, when known, the status code.
 */
package com.sky.core.player.sdk.addon.networkLayer

open class NetworkApiException(
    val responseMessage: String,
    val statusCode: Int?,
) : Exception() {

    /**
     * ("Not found", 404) gives "Not found, status code: 404", ("", 404) gives "status code: 404",
     * and a null code gives the text alone.
     */
    override val message: String
        get() {
            return StringBuilder().apply {
                append(responseMessage)
                statusCode?.let {
                    if (isNotBlank()) {
                        append(", ")
                    }
                    append("status code: ")
                    append(statusCode)
                }
            }.toString()
        }
}
