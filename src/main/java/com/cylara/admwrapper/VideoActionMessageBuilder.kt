/*
 * Maps a raw action string, plus optional extra text for seeking, to a VideoActionMessage, or
 * returns null when nothing matches.
 */
package com.cylara.admwrapper

class VideoActionMessageBuilder(
    private val action: String?,
    private val extraInfo: String?,
) {
    /**
     * Matching is exact and case-sensitive. For example, "seek" with "-15" gives Seek(-15), while
     * "Play", " play" or a null action fall to the else branch.
     */
    fun build(): VideoActionMessage? = when (action) {
        "fast-forward" -> VideoActionMessage(VideoAction.FastForward)
        "rewind" -> VideoActionMessage(VideoAction.Rewind)
        "play" -> VideoActionMessage(VideoAction.Play)
        "pause" -> VideoActionMessage(VideoAction.Pause)
        "stop" -> VideoActionMessage(VideoAction.Stop)
        "next" -> VideoActionMessage(VideoAction.Next)
        "prev" -> VideoActionMessage(VideoAction.Previous)
        "start-over" -> VideoActionMessage(VideoAction.StartOver)
        // A missing, non-numeric or zero offset yields no message
        "seek" -> extraInfo?.toIntOrNull()?.takeIf { it != 0 }?.let { offset ->
            VideoActionMessage(VideoAction.Seek(offset))
        }
        else -> null // silently ignore
    }
}
