/*
 * Packs a renderer index, a group index and a single track index into one selection type integer
 * and unpacks it again, through a shared default instance.
 */
package com.comcast.helio.api.player.trackselection

import androidx.media3.exoplayer.trackselection.ExoTrackSelection


internal interface AudioCappingSelectionTypeUtil {

    /**
     * With these limits the fields take 2, 3 and 2 digits, so the base is 10,000,000.
     */
    companion object : AudioCappingSelectionTypeUtil by AudioCappingSelectionTypeUtilImpl(
        100,
        200,
        100,
        10_000,
        1000,
    )

    fun getCappedTrackSelectionType(
        uncappedRendererIndex: Int,
        uncappedGroupIndex: Int,
        uncappedDefinition: ExoTrackSelection.Definition
    ): Int?

    fun getUncappedTrackFromSelectionType(type: Int): Triple<Int, Int, Int>?
}
