/*
 * Stateless singleton that calls onPlayerViewCreated on the listener it receives.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerViewCreatedClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerViewCreated()
  }

}
