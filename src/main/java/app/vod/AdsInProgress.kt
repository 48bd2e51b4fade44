/*
 * Ad state with time left, duration, ad number and total ads, plus the ad and its break.
 */
package app.vod

data class AdsInProgress(
  val timeLeft: Int,
  val duration: Int,
  val adNum: Int,
  val totalAds: Int,
  override val adInstance: AdInstance2,
  override val adBreak: VodPlayableInfo
) : AdsActiveState()
