/*
 * Outcome of a playout data request: the playout response, a PIN error with its attempt count, or
 * any other exception.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.PinOvpError

internal sealed class SessionResponse {
    class PlayoutResponseResult(val playoutResponse: PlayoutResponse) : SessionResponse()
    class PinErrorResponse(val error: PinOvpError, val pinAttempts: Int) : SessionResponse()
    class ErrorResponse(val error: Exception) : SessionResponse()
}
