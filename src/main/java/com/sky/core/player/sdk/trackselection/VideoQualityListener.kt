package com.sky.core.player.sdk.trackselection

/**
 * Told each cap requested and each new maximum video quality (with the one before it, null at
 * first).
 */
internal interface VideoQualityListener {
    fun onCapApplied(currentCap: MaximumVideoQuality?, newCap: MaximumVideoQuality)
    fun onCapRequested(cap: InternalQualityCap?, origin: CapOrigin)
}
