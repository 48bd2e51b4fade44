package com.sky.core.player.addon.common.ads

/**
 * Client-side or server-side ad insertion.
 */
enum class AdType {
    CSAI,
    SSAI
}
