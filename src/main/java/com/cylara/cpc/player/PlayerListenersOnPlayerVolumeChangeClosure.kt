/*
 * Holds a Float volume and passes it by name to onPlayerVolumeChange for the given listener.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerVolumeChangeClosure(private val volume: Float) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerVolumeChange(volume = volume)
  }

}
