/*
 * Lazily builds a warning that a period has track groups mapped to no renderer, giving their count
 * and a sample format.
 */
package com.sky.core.player.sdk.downloads

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

internal class UnmappedTrackGroupsLogMessage(
    private val unmappedTrackGroups: TrackGroupArray,
    private val periodIndex: Int,
    private val format: Format
) : () -> String {
    override fun invoke(): String = buildString {
        // The caller supplies the format shown as the first group's first track.
        append("Track groups (${unmappedTrackGroups.length}) found not mapped to a renderer " +
                "for period $periodIndex. These will not be able to be downloaded!" +
                "\nFormat from unmappedTrackGroups[0].trackGroup[0]: $format"
        )
    }
}
