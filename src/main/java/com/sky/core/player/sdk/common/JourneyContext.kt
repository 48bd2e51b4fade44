/*
 * Lists eleven journey contexts as plain constants with no extra data.
 */
package com.sky.core.player.sdk.common

enum class JourneyContext {
    BINGE,
    STANDARD,
    ASSET_RETRY,
    VPF_RETRY,
    ERROR_RETRY,
    AUTOPLAY,
    PRE_FETCH,
    LIVE_PREVIEW,
    IMMERSIVE_HIGHLIGHTS,
    MINI_PLAYER,
    UMV_REFRESH
}
