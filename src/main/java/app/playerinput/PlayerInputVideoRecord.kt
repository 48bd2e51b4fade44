/*
 * Video input whose analytics default to PlayerInputAnalyticsEmpty when omitted.
 */
package app.playerinput

data class PlayerInputVideoRecord(
    override val videoId: String,
    override val analytics: PlayerInputAnalytics = PlayerInputAnalyticsEmpty
) : PlayerInputVideo()
