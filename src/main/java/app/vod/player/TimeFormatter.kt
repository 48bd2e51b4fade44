/*
 * Contract for turning a playback position into display text, given the duration.
 */
package app.vod.player

interface TimeFormatter{
    fun formatProgress(progress: Int, duration: Int): String
}
