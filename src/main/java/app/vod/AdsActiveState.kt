/*
 * Ad states that carry the ad instance being shown, besides its break.
 */
package app.vod

sealed class AdsActiveState : AdsState() {
  abstract val adInstance: AdInstance2
}
