/*
 * Reason attached to each adaptive track selection snapshot, one of three fixed values.
 */
package com.sky.core.player.addon.common.data

enum class CommonAdaptiveTrackSelectionReason {
    Initial,
    Adaptive,
    Other
}
