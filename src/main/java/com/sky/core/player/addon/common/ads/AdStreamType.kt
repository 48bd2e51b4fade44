package com.sky.core.player.addon.common.ads

/**
 * Whether an ad break is stitched into the main stream's timeline or played apart from it.
 */
enum class AdStreamType {
    InStream,
    Separate
}
