package com.sky.core.player.addon.common.ads

import android.view.View

/**
 * Provides data for a friendly obstruction.
 *
 * @property view The obstructing view to be overlaid above the player.
 * @property purposeType The [ObstructionViewPurposeType] to be overlaid.
 * @property detailedReason An optional string reason for its presence. If present, should be as detailed as possible.
 */
data class FriendlyObstructionView @JvmOverloads constructor(
    val view: View,
    val purposeType: ObstructionViewPurposeType,
    val detailedReason: String? = null,
)
