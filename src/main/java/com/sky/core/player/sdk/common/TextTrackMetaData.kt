/*
 * Holds the metadata of one text track and converts it into CommonTextTrackMetadata, mapping its
 * format and turning its flags into tags.
 */
package com.sky.core.player.sdk.common

import com.sky.core.player.addon.common.data.track.CommonTextTrackFormat
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata

data class TextTrackMetaData(
    val id: Int,
    val name: String,
    val language: String,
    val label: String? = null,
    val isSelected: Boolean = false,
    val format: TextTrackFormat = TextTrackFormat.UNKNOWN,
    val forced: Boolean = false)

{

    internal fun toCommon(): CommonTextTrackMetadata {
        val commonFormat: CommonTextTrackFormat = format.toCommon()
        // The forced flag becomes a tag set: a forced track gets {"forced"}, and any other track
        // gets an empty set.
        return CommonTextTrackMetadata(
            id,
            name,
            language,
            commonFormat,
            buildSet { if (forced) add("forced") },
            label
        )
    }
}
