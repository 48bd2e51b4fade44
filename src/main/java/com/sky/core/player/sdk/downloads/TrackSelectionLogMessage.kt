/*
 * Lazily builds a log text of a track selection: the selected tracks, numbered, then any tracks
 * from the full list that were not selected.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.Track

internal class TrackSelectionLogMessage(
    private val selectedTracks: List<Track>,
    private val allTracks: List<Track>
) : () -> String {
    override fun invoke(): String = buildString {
        append("Included in track download/prefetch selection:")
        if (selectedTracks.isEmpty()) {
            append(" NO SELECTABLE TRACKS!!!")
        } else {
            selectedTracks.forEachIndexed { index: Int, track: Track ->
                append("\n    [${index}] ${track.javaClass.simpleName}: $track")
            }
        }

        // Exclusion uses list contains, so equals decides membership; with an empty selection
        // every track in allTracks is excluded.
        val excluded = allTracks.filter { !selectedTracks.contains(it) }
        if (excluded.isNotEmpty()) {
            append("\nExcluded from track download/prefetch selection:")
            // Indices restart at zero for the excluded list.
            excluded.forEachIndexed { index: Int, track: Track ->
                append("\n    [${index}] ${track.javaClass.simpleName}: $track")
            }
        }
    }
}
