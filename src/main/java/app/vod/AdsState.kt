/*
 * Root of the ad states; each one names its ad break as a VodPlayableInfo.
 */
package app.vod

sealed class AdsState {
  abstract val adBreak: VodPlayableInfo
}
