package com.sky.core.player.addon.common.ads

/**
 * An Open Measurement verification of an ad: the vendor, its script URL and its parameters.
 */
data class AdVerificationData(
    val vendor: String?,
    val url: String?,
    val params: String?
)
