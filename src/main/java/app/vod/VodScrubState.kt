/*
 * Sealed scrub state exposing a position, its upper bound max and a step speed.
 */
package app.vod

sealed class VodScrubState : VodAdsStateBase() {
    abstract val position: Int
    abstract val max: Int
    abstract val speed: ScanSpeed
}
