package com.sky.core.player.sdk.common.ovp

data class InitiateDownloadResponse(
    var asset: OVP.Asset,
    var contentId: String,
    var protection: OVP.Protection,
    var rating: String?,
    var transactionId: String,
) {

    // A lower priority value ranks first; endpoints without a priority rank last.
    internal val streamUrlWithHighestCdnPriority: String
        get() {
            // Ties keep the first endpoint in list order; an empty endpoint list yields an empty
            // string, never null.
            return asset.endpoints.minByOrNull { it.priority ?: Int.MAX_VALUE }?.url.orEmpty()
        }
}
