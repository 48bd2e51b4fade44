package com.sky.core.player.sdk.addon.nielsen.internal

/**
 * What the Nielsen add-on tells the measurement SDK: metadata maps as key-value strings, playheads in seconds.
 */
interface NielsenWrapper {
    fun end()
    fun loadMetadata(metadata: Map<String, String>)
    fun play(contentInfo: Map<String, String>)
    fun sendID3(tag: String)
    fun setPlayheadPosition(position: Long)
    fun stop()
    fun updateOTT(ottInfo: Map<String, String>)
}
