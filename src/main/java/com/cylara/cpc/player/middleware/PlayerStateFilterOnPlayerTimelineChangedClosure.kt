/*
 * Holds a Manifest captured at construction and reports it as the new timeline by calling
 * onPlayerTimelineChanged on each listener it is invoked with.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.manifest.Manifest

internal class PlayerStateFilterOnPlayerTimelineChangedClosure(private val manifest: Manifest) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerTimelineChanged(manifest)
    }
}
