package app.playerinput

/**
 * A playlist named by its machine name only: playback starts at its first video.
 */
data class PlayerInputPlaylistImpl(
    override val playlistMachineName: String
) : PlayerInputPlaylist()
