/*
 * A playback error contract that exposes an untyped, nullable detail value.
 */
package app.vod

interface PlaybackError2 {
    val detail: Any?
}
