/*
 * Playable content identified by a playlist machine name and a playlist id.
 */
package app.vod

data class VodPlayablePlaylistDefined(
    override val playlistMachineName: String, val playlistId: String
) : VodPlayable()
