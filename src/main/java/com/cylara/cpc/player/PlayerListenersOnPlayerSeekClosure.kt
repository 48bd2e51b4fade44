/*
 * Captures a Float seek time and forwards it to onPlayerSeek.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerSeekClosure(private val time: Float) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerSeek(time)
  }

}
