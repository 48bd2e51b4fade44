/*
 * Tells an item listener about a position discontinuity, described by the stored string.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal class PositionDiscontinuityNotifier(private val position: String) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.onPositionDiscontinuity(position)
    }
}
