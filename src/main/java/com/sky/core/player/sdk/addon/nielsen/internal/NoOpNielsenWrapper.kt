package com.sky.core.player.sdk.addon.nielsen.internal

/**
 * [NielsenWrapper] for playbacks that Nielsen does not measure: every call is dropped.
 */
internal class NoOpNielsenWrapper : NielsenWrapper {
    override fun end() = Unit
    override fun loadMetadata(metadata: Map<String, String>) = Unit
    override fun play(contentInfo: Map<String, String>) = Unit
    override fun sendID3(tag: String) = Unit
    override fun setPlayheadPosition(position: Long) = Unit
    override fun stop() = Unit
    override fun updateOTT(ottInfo: Map<String, String>) = Unit
}
