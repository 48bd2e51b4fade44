package app.vod

/**
 * State before playback begins; isPlaying is taken from chromecastConnected.
 */
data class VodPlayerStatePreparing(
  override val vod: Playable,
  val chromecastConnected: Boolean
) : VodPlayerStatePlaying2() {

  override val isPlaying: Boolean get() = chromecastConnected
}
