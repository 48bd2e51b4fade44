package com.sky.core.player.addon.common.ads

/**
 * The ad service an ad break came from.
 */
enum class AdSource {
    VAM,
    Freewheel,
    MediaTailor
}
