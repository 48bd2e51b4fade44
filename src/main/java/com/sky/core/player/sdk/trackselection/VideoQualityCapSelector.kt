package com.sky.core.player.sdk.trackselection

/**
 * Holds a session's video quality caps by origin and tells its listener the tightest of them.
 */
internal interface VideoQualityCapSelector {
    fun init(listener: VideoQualityListener)
    fun isInitialised(): Boolean
    fun setCap(cap: InternalQualityCap?, origin: CapOrigin)
    fun destroy()
}
