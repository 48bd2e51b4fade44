/*
 * Hands one stored PlayerWarning, unchanged, to whichever item listener it is invoked with.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.exception.PlayerWarning

internal class PlayerWarningNotifier(private val warning: PlayerWarning) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.playbackWarning(warning)
    }
}
