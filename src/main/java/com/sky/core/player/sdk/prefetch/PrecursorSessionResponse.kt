/*
 * Models the outcomes that a precursor session can report: startup stage changes, state code
 * updates, success with playout and ad break data, waiting for a PIN, or failure. Because the
 * class is sealed, a when over it can list every case without an else branch.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.prefetch

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.PinOvpError

import app.player.session.SessionStartupStage

sealed class PrecursorSessionResponse {
    data class PrecursorSessionStateUpdate(val state: SessionStartupStage) : PrecursorSessionResponse()

    /**
     * The code is nullable, so handlers must cope with a missing state code.
     */
    data class SessionStateCodeUpdate(val code: SessionStateCode?) : PrecursorSessionResponse()

    data class Success(
        val playoutResponse: PlayoutResponse,
        val adBreakDataHolder: AdBreakDataHolder,
    ) : PrecursorSessionResponse()

    /**
     * Carries the PIN error together with the attempt count.
     */
    data class WaitingForPin(
        val error: PinOvpError,
        val pinAttempts: Int,
    ) : PrecursorSessionResponse()

    data class Error(val error: Throwable) : PrecursorSessionResponse()
}
