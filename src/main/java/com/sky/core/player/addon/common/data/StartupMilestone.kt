package com.sky.core.player.addon.common.data

/**
 * Sealed hierarchy describing the various milestones that can be achieved when initiating playout.
 */
sealed class StartupMilestone(open val message: String) {

    /** Player initialized */
    data class Player(override val message: String = "Player initialized"): StartupMilestone(message)

    /** Received playout response */
    data class PlayoutRequest(override val message: String = "Received playout response"): StartupMilestone(message)

    /** Retrieved ads */
    data class Ads(override val message: String = "Fetched advertisements"): StartupMilestone(message)

    /** Activated DRM, where applicable */
    data class DRM(override val message: String = "DRM Activated"): StartupMilestone(message)
}
