/*
 * Stateless singleton that calls onPlayerRelease on the listener passed to it.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerReleaseClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerRelease()
  }

}
