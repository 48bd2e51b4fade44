/*
 * Sealed root type for player inputs, such as videos and playlists.
 */
package app.playerinput

sealed class PlayerInput
