package com.sky.core.player.addon.common.ads

/**
 * Where an ad break sits in the main content.
 */
enum class AdPositionType {
    PreRoll,
    MidRoll,
    PostRoll
}
