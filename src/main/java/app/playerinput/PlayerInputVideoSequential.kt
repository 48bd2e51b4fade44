/*
 * Video input that also carries a playlist machine name alongside its analytics.
 */
package app.playerinput

data class PlayerInputVideoSequential(
    override val videoId: String,
    val playlistMachineName: String,
    override val analytics: PlayerInputAnalytics,
) : PlayerInputVideo()
