/*
 * Holds one background flag and passes it to onPlayerPause on the listener it is invoked with.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerPauseClosure(
  private val isBackground: Boolean,
) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerPause(isBackground)
  }

}
