/*
 * Playable that also carries a non-null title for its playlist.
 */
package app.vod

interface PlaylistPlayable : Playable {
    val playlistTitle: String
}
