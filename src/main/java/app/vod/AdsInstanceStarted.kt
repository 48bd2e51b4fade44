/*
 * Ad state holding only the started ad instance and its break.
 */
package app.vod

data class AdsInstanceStarted(
  override val adInstance: AdInstance2,
  override val adBreak: VodPlayableInfo
) : AdsActiveState()
