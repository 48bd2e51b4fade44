/*
 * Wraps one PlayerTracksChanged value and delivers it to onPlayerTracksChanged for the listener it
 * is invoked with.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerTracksChangedClosure(
  private val tracksChanged: PlayerTracksChanged,
) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerTracksChanged(tracksChanged = tracksChanged)
  }

}
