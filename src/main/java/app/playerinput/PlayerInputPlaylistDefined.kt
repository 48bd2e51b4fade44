/*
 * Player input naming a playlist by machine name and id.
 */
package app.playerinput

data class PlayerInputPlaylistDefined(
    override val playlistMachineName: String,
    val playlistId: String
) : PlayerInputPlaylist()
