/*
 * Playlist playable with an optional playlist id, which navigation steps forward through.
 */
package app.vod

interface LoopPlayable : Playable, PlaylistPlayable {
    val playlistId: String?
}
