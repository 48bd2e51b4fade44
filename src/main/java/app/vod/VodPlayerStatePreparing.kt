/*
 * State while a playable is prepared; isPlaying reports chromecastConnected.
 */
package app.vod

data class VodPlayerStatePreparing(
  override val vod: Playable,
  val chromecastConnected: Boolean
) : VodPlayerStateInitialized() {

  override val isPlaying: Boolean get() = chromecastConnected
}
