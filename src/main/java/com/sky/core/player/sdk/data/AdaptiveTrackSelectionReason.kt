/*
 * Lists the reasons a track selection can have, each mapped one-to-one onto the same-named common
 * addon reason.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionReason

enum class AdaptiveTrackSelectionReason {
    Initial,
    Adaptive,
    Other;

    fun toCommon(): CommonAdaptiveTrackSelectionReason {
        // This when has no else branch, so a new constant will not compile until it is mapped
        // here.
        return when(this) {
            Initial -> CommonAdaptiveTrackSelectionReason.Initial
            Adaptive -> CommonAdaptiveTrackSelectionReason.Adaptive
            Other -> CommonAdaptiveTrackSelectionReason.Other
        }
    }
}
