/*
 * Stateless singleton that calls onPlayerUnmute on the listener it receives.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerUnmuteClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerUnmute()
  }

}
