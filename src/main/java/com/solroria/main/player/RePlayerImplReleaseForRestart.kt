/*
 * A suspendable action for a restart. When the player has a delegate, it saves the delegate's
 * playing flag and current timeline position into restartState. It then disposes the per-asset
 * analytics manager, releases the delegate's player and clears the player's delegate reference.
 * With no delegate it does nothing.
 */
package com.solroria.main.player

import com.solroria.adinsertion.RestartState

internal class RePlayerImplReleaseForRestart(private val player: RePlayerImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        player.playerDelegate?.let { it.apply {
            val isPlaying = isPlaying
            val currentPosition = getCurrentTimelineInfo().currentPosition()
            player.restartState = RestartState(isPlaying, currentPosition)
        }?.also {
            // dispose the analytics manager before the player is released
            player.perAssetAnalyticManager?.dispose()
            it.releasePlayer()
            player.playerDelegate = null
        }
        }
    }
}
