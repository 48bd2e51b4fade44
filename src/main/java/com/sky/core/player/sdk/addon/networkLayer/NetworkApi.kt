/*
 * Contract for suspending HTTP calls, with shared status code and header name constants.
 */
package com.sky.core.player.sdk.addon.networkLayer

interface NetworkApi {
    companion object {
        const val HTTP_STATUS_CODE_SUCCESS = 200
        const val HTTP_STATUS_CODE_NO_CONTENT = 204
        const val HTTP_NO_CONTENT_MESSAGE = "204 No content"
        const val USER_AGENT = "User-Agent"
    }

    suspend fun call(request: Request): NetworkCallResult
}
