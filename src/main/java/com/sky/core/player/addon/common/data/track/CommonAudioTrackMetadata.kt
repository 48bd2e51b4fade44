/*
 * Holds one audio track's details, which serialize() in CommonTrackMetadata turns into a string
 * map.
 */
package com.sky.core.player.addon.common.data.track

public data class CommonAudioTrackMetadata(
    override val id: Int,
    override val name: String,
    override val language: String,
    override val format: CommonAudioTrackFormat,
    override val characteristics: Set<String> = emptySet(),
    override val label: String?,
) : CommonTrackMetadata()
