/*
 * Player state while an ad plays; the playable and cue points are read from the wrapped
 * interrupted state.
 */
package app.vod

data class VodPlayerStatePlayingAd(
  val ads: AdsState,
  val interrupted: VodPlayerStateInterrupted,
  val isMicrositeOpen: Boolean = false,
  override val chromecastConnected: Boolean = interrupted.isPlaying
) : VodPlayerStatePlaying() {

  override val vod: Playable get() = interrupted.vod

  override val adCuePoints: AdBreaks get() = interrupted.adCuePoints

  override val isPlaying: Boolean get() = chromecastConnected

  /**
   * Reads the ad's skippable flag in both active ad states, and the break's isPlayable() for
   * AdsLastStarted.
   */
  val isAdPlaying: Boolean get() = when (ads) {
    is AdsInProgress -> ads.adInstance.isSkippable
    is AdsInstanceStarted -> ads.adInstance.isSkippable
    is AdsLastStarted -> ads.adBreak.isPlayable()
  }
}
