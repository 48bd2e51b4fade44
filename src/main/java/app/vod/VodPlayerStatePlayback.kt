/*
 * Sealed base for playback updates, so its subclasses form a closed set.
 */
package app.vod

sealed class VodPlayerStatePlayback : VodPlaybackUpdate()
