package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerListener

/**
 * Holds a master manifest URI and a Media captured at construction.
 */
internal class PlayerStateFilterOnPlayerPlayClosure(
    private val masterManifestUri: String,
    private val media: Media
) : (PlayerListener) -> Unit {
    /**
     * Passes both values unchanged to onPlayerPlay on the listener this closure is invoked with.
     */
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerPlay(masterManifestUri, media)
    }
}
