/*
 * Video input with an id and caller-supplied analytics, and no extra fields.
 */
package app.playerinput

data class PlayerInputVideoDefault(
    override val videoId: String,
    override val analytics: PlayerInputAnalytics
) : PlayerInputVideo()
