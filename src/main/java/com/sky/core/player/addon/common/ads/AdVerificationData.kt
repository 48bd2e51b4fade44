package com.sky.core.player.addon.common.ads

/**
 * An Open Measurement verification of an ad: the vendor, its script URL and its parameters.
 */
data class AdVerificationData(
    val vendor: String?,
    val url: String?,
    val params: String?
) {
    /**
     * Whether a verification script can be made of it: a vendor and a script URL.
     */
    fun isValid(): Boolean = vendor != null && url != null
}
