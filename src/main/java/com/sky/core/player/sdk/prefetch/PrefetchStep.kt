/*
 * Enumerates the prefetch steps; declaration order fixes each value's ordinal.
 */
package com.sky.core.player.sdk.prefetch

enum class PrefetchStep {
    Init,

    OVP,

    Drm,

    VAM,

    Ads,

    InitPrefetching,
}
