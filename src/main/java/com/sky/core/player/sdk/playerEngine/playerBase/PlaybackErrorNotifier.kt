/*
 * Sends an item listener a PlayerError built from the stored code, message, recoverability flag
 * and cause.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.exception.PlayerError

internal class PlaybackErrorNotifier(
    private val code: String,
    private val message: String,
    private val isRecoverable: Boolean,
    private val impl: PlayerEngineItemImpl,
    private val cause: Throwable?,
) : (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        // The playback position is read from impl only when invoked, so it is the playhead at that
        // moment, or null once ClearPlayheadAction has run.
        listener.playbackError(
            PlayerError(
                errorCode = code,
                errorMessage = message,
                isRecoverable = isRecoverable,
                playbackPosition = impl.lastKnownPlayhead,
                throwable = cause
            )
        )
    }
}
