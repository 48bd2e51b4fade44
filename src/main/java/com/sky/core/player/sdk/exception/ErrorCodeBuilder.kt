/*
 * Builds a colon-separated error code string from an original error code and playback context. A
 * caller creates the builder with the code, chains any of the with-methods to set the VSF flag,
 * session state code, player state and ad state, then calls build. Each with-method mutates this
 * same instance and returns it, so the last call for a field wins. Call order does not matter,
 * since build reads every field only at the end.
 */
package com.sky.core.player.sdk.exception

import com.sky.core.player.sdk.common.AdStateCode
import com.sky.core.player.sdk.common.PlayerStateCode
import com.sky.core.player.sdk.common.SessionStateCode

import app.player.states.AddonLoadedState
import app.player.states.AdsRequestState
import app.player.states.AdsRequestingState
import app.player.states.BaseSessionState
import app.player.states.ErroredState
import app.player.states.InitialState
import app.player.states.KilledState
import app.player.states.LoadingState
import app.player.states.OvpRequestState
import app.player.states.PausedState
import app.player.states.PlaybackState2
import app.player.states.PlayingState
import app.player.states.ReadyState
import app.player.states.RebufferingState
import app.player.states.RecoveringState
import app.player.states.ResumingState
import app.player.states.SeekingState
import app.player.states.SeekingState2
import app.player.states.SessionState
import app.player.states.WaitingForContentState

internal class ErrorCodeBuilder(var originalErrorCode: String) {
    companion object {
        /**
         * Prepended to the whole code only when the VSF flag is set.
         */
        private const val VSF = "VSF:"
    }

    /**
     * Defaults to false, so build adds no prefix unless withVsf(true) was called.
     */
    private var isVsf = false

    /**
     * Stays null unless set, and build then writes the literal text "null" in its slot.
     */
    private var sessionStateCode: SessionStateCode? = null
    /**
     * Default used when withMachineState is never called.
     */
    private var playerStateCode: PlayerStateCode = PlayerStateCode.Null
    /**
     * Assumes main content unless withAdState says otherwise.
     */
    private var adState = AdStateCode.MainContent

    private val vsfPrefix: String
        get() = if (isVsf) VSF else ""

    /**
     * The when names every state of the machine; SessionState is an open interface, so any other
     * state gives Null. Several waiting or setup states collapse to Null, and SeekingState reports
     * Loading rather than Seeking.
     */
    private fun SessionState.toPlayerStateCode(): PlayerStateCode =
        when (this) {
            is WaitingForContentState,
            is OvpRequestState,
            is ResumingState,
            is AddonLoadedState,
            is PausedState,
            is AdsRequestState, is InitialState, is AdsRequestingState, is RecoveringState -> PlayerStateCode.Null
            is LoadingState -> PlayerStateCode.Loading
            is PlayingState -> PlayerStateCode.Playing
            is SeekingState2 -> PlayerStateCode.Seeking
            is SeekingState -> PlayerStateCode.Loading
            is PlaybackState2 -> PlayerStateCode.Paused
            is RebufferingState -> PlayerStateCode.Buffering
            is ReadyState -> PlayerStateCode.Finished
            is BaseSessionState -> when (this) {
                is ErroredState -> PlayerStateCode.Null
                is KilledState -> PlayerStateCode.Stopped
            }
            else -> PlayerStateCode.Null
        }

    /**
     * Joins four fields in fixed order: error code, session code, player code and ad code. For
     * example, code "E1" with VSF set and no session code gives "VSF:E1:null:" followed by the
     * player and ad codes.
     */
    fun build(): String =
        "$vsfPrefix$originalErrorCode:${sessionStateCode?.code}:${playerStateCode.code}:${adState.code}"

    fun withVsf(isVsf: Boolean): ErrorCodeBuilder {
        this.isVsf = isVsf
        return this
    }

    /**
     * Keeps only the mapped PlayerStateCode, not the state itself, so later state changes do not
     * affect a built string.
     */
    fun withMachineState(state: SessionState): ErrorCodeBuilder {
        playerStateCode = state.toPlayerStateCode()
        return this
    }

    /**
     * Accepts null, which resets the session slot to "null" in the output.
     */
    fun withSessionStateCode(state: SessionStateCode?): ErrorCodeBuilder {
        sessionStateCode = state
        return this
    }

    fun withAdState(state: AdStateCode): ErrorCodeBuilder {
        adState = state
        return this
    }
}
