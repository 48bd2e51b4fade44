/*
 * Keeps the fromBackground flag and passes it to onPlayerResume on the listener it is applied to.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerResumeClosure(private val fromBackground: Boolean) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerResume(fromBackground)
  }
}
