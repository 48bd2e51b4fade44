/*
 * Sealed video input type requiring a video id and an analytics payload.
 */
package app.playerinput

sealed class PlayerInputVideo : PlayerInput() {
    abstract val videoId: String
    abstract val analytics: PlayerInputAnalytics
}
