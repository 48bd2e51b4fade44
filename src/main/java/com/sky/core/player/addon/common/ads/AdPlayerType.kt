package com.sky.core.player.addon.common.ads

/**
 * The player that shows the ads: the main content player or a separate one.
 */
enum class AdPlayerType {
    Main,
    Separate
}
