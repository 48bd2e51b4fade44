/*
 * Holds one text track's details; unlike audio tracks, its format can only be a
 * CommonTextTrackFormat value.
 */
package com.sky.core.player.addon.common.data.track

public data class CommonTextTrackMetadata(
    override val id: Int,
    override val name: String,
    override val language: String,
    override val format: CommonTextTrackFormat,
    override val characteristics: Set<String> = emptySet(),
    override val label: String?,
) : CommonTrackMetadata()
