/*
 * Names three ways of settling the DRM security level.
 */
package com.sky.core.player.sdk.common

enum class DrmSecurityLevelMode {
    INTERNAL_ALLOWLIST,
    USE_MAX_DEVICE_LEVEL,
    FORCE_SW_DECODING
}
