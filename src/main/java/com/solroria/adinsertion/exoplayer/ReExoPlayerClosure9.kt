/*
 * When invoked, launches releasePlayer on the player's mainScope through launchMainImmediately, so
 * the release runs as a coroutine there.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.common.coroutines.launchMainImmediately

internal class ReExoPlayerClosure9(
    private val player: ReExoPlayer
) : () -> Unit {
    override fun invoke() {
        player.mainScope.launchMainImmediately {
            player.releasePlayer()
        }
    }
}
