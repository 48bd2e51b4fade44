/*
 * Carries six string values as an immutable AdExtension with no logic of its own.
 */
package com.cylara.cpc.player.ads.extension

import com.cylara.cpc.player.ads.AdExtension

/**
 * Each field defaults to an empty string, and data class equality compares all six.
 */
data class AdExtensionTracking(
    val availdId: String = "",
    val adSystem: String = "",
    val adId: String = "",
    val creativeId: String = "",
    val creativeSequence: String = "",
    val vastAdId: String = "",
) : AdExtension
