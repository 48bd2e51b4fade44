package com.sky.core.player.addon.common.metadata

data class CompanionAd(
    val id: String,
    var adSlotId: String? = null,
    var iFrameResource: String? = null,
    var staticResource: String? = null
) {
    /**
     * function resourceUrl
     * if the platform is tv, it should use staticResource
     * if other, check iFrameResource is null, use staticResource
     *          otherwise use iFrameResource
     * @param platformName - name of the platform
     * @returns [String] - Resource URL
     */
    fun resourceUrl(platformName: String): String? {
        // The match is exact and case-sensitive; any other name takes the iFrame path.
        return if (platformName == "tvOS") {
            staticResource
        } else {
            // Returns null when neither resource is set.
            iFrameResource ?: staticResource
        }
    }
}
