/*
 * Video input carrying endCardMpxGuid and endCardTagline alongside its analytics.
 */
package app.playerinput

data class PlayerInputVideoTrailer(
    override val videoId: String,
    val endCardMpxGuid: String,
    val endCardTagline: String,
    override val analytics: PlayerInputAnalytics
) : PlayerInputVideo()
