package com.cylara.cpc.player.bionic.ads

/**
 * Fires the player action beacons (collapse, error, expand, ...) of the ad on screen.
 */
interface AdsActionTracker {
    fun trackCollapse()
    fun trackError()
    fun trackExpand()
    fun trackMinimize()
    fun trackMute()
    fun trackPause()
    fun trackResume()
    fun trackUnmute()
}
