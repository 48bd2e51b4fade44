/*
 * Lazily builds a log text listing audio tracks judged selectable after a failed check.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.AudioTrack

internal class SelectableTracksLogMessage(
    private val tracks: List<AudioTrack>
) : () -> String {
    override fun invoke(): String = buildString {
            append("The following tracks were deemed selectable for prefetch/download after failing to check if that's really true:\n")
            // An empty list leaves only the header line.
            append(tracks.joinToString("\n"))
        }
}
