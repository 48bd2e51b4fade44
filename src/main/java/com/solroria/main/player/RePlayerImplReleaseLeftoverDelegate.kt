/*
 * A suspendable action that releases the delegate passed to it, not the player's current one. It
 * disposes the per-asset analytics manager first, then clears the player's delegate reference, and
 * saves no restart state.
 */
package com.solroria.main.player

import com.solroria.adinsertion.PlayerDelegate

internal class RePlayerImplReleaseLeftoverDelegate(private val delegate: PlayerDelegate,
                                                               private val player: RePlayerImpl) : suspend () -> Unit {

    override suspend fun invoke() {
        delegate.also {

            // dispose the analytics manager before the player is released
            player.perAssetAnalyticManager?.dispose()
            it.releasePlayer()
            player.playerDelegate = null
        }
    }
}
