/*
 * Player state while video plays, with position, duration and a captions flag.
 */
package app.vod

data class VodPlayerStatePlayingVideo(
  val timeElapsed: Int = 0,
  val duration: Int = 0,
  val captionsEnabled: Boolean,
  val isCuePointReached: Boolean = false,
  override val vod: Playable,
  override val chromecastConnected: Boolean,
  override val adCuePoints: AdBreaks
) : VodPlayerStatePlaying() {

  /**
   * Reports the chromecastConnected flag, not a separate playing flag.
   */
  override val isPlaying: Boolean get() = chromecastConnected
}
