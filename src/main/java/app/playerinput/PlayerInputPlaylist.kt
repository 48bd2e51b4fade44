/*
 * Sealed playlist input type; each subtype supplies a playlist machine name.
 */
package app.playerinput

sealed class PlayerInputPlaylist : PlayerInput() {
    abstract val playlistMachineName: String
}
