package com.sky.core.player.addon.common.ads

/**
 * How a session gets its ads: not at all, client-side or server-side, each either set up by the
 * SDK itself (automatic) or by the app (manual).
 */
enum class AdvertisingStrategy {
    None,
    AutomaticCSAI,
    ManualCSAI,
    AutomaticSSAI,
    ManualSSAI
}
