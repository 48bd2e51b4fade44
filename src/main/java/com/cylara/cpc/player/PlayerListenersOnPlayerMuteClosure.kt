/*
 * Stateless singleton that calls onPlayerMute on whichever listener it is applied to.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerMuteClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerMute()
  }

}
