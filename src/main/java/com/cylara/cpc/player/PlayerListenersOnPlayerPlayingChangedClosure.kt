/*
 * Carries one playing flag and delivers it by name to onPlayerPlayingChanged on the given
 * listener.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerPlayingChangedClosure(private val isPlaying: Boolean) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerPlayingChanged(isPlaying = isPlaying)
  }

}
