/*
 * Captures a Manifest and passes that same reference, not a copy, to onPlayerTimelineChanged on
 * the listener it is applied to.
 */
package com.cylara.cpc.player

import com.cylara.cpc.player.manifest.Manifest

internal class PlayerListenersOnPlayerTimelineChangedClosure(private val manifest: Manifest) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerTimelineChanged(manifest = manifest)
  }

}
