package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.metadata.BranelioData
import kotlinx.serialization.Serializable

@Serializable
data class CompanionAd(
    val sequence: String? = null,
    val attributes: Attributes,
    val staticResource: String? = null,
    val iFrameResource: String? = null,
    val htmlResource: String? = null,
    val adParameters: String? = null,
    val altText: String? = null,
    val companionClickThrough: String? = null,
    val companionClickTracking: String? = null
) {
    /**
     * Width and height have no defaults, so input lacking either fails to deserialize.
     */
    @Serializable
    data class Attributes(
        val width: String,
        val height: String,
        val id: String? = null,
        val assetWidth: String? = null,
        val assetHeight: String? = null,
        val expandedWidth: String? = null,
        val expandedHeight: String? = null,
        val apiFramework: String? = null,
        val adSlotId: String? = null,
        val pxratio: String? = null,
        val renderingMode: String? = null
    )
    // Only overlay slots carry Branelio data; tvOS accepts the static resource alone,
    // other platforms fall back to the iframe and then the HTML resource.
    fun branelioData(platformName: String) : BranelioData? = if (attributes.adSlotId == "bl_overlay") {
        /**
         * On tvOS a null static resource means null overall, even if iframe or HTML resources
         * exist.
         */
        val resource = if (platformName == "tvOS")
            staticResource
        else
            staticResource ?: iFrameResource ?: htmlResource

        /**
         * Yields null when no eligible resource is present, so an overlay slot without one gets no
         * Branelio data; a missing id becomes an empty string rather than dropping the ad.
         */
        resource?.let { BranelioData(attributes.id ?: "", it) }
    } else null
}
