/*
 * Holds a TimeInfo and hands that same object reference to onPlayerRenderedFirstFrame for the
 * given listener.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerRenderedFirstFrameClosure(
  private val timeInfo: TimeInfo,
) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerRenderedFirstFrame(timeInfo = this.timeInfo)
  }

}
