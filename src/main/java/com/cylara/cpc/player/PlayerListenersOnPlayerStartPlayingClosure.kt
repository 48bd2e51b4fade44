/*
 * Stateless singleton that calls onPlayerStartPlaying on the listener it receives.
 */
package com.cylara.cpc.player

internal object PlayerListenersOnPlayerStartPlayingClosure : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerStartPlaying()
  }

}
