package com.sky.core.player.addon.common.ads

/**
 * Whether an ad has been watched yet.
 */
enum class AdStatus {
    Unwatched,
    Watched
}
