/*
 * Stateless singleton that calls onPlayerStop on the listener it receives.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerStopClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerStop()
  }

}
