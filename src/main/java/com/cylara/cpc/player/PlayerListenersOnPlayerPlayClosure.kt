/*
 * Captures a manifest URI and a media value once, then forwards both unchanged to onPlayerPlay on
 * each listener it is applied to.
 */
package com.cylara.cpc.player

internal class PlayerListenersOnPlayerPlayClosure(
  private val masterManifestUri: String,
  private val media: Media,
) : Function1<PlayerListener, Unit> {

  override fun invoke(listener: PlayerListener) {
    listener.onPlayerPlay(masterManifestUri, media)
  }

}
