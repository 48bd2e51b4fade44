/*
 * Holds one companion ad read from VMAP data, with its creative, click, size and tracking fields,
 * and turns it into the shared CompanionAdData type. Only the title, id, duration, size and static
 * resource carry over.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.metadata.Tracking

data class VmapCompanionAdData(
    val adId: String,
    val adParameters: String? = null,
    val adSystem: String? = null,
    val adTitle: String? = null,
    var apiFramework: String? = null,
    val clickThrough: String? = null,
    val clickTracking: String? = null,
    val clickTrackingId: String? = null,
    val creativeId: String? = null,
    val creativeAdId: String? = null,
    val creativeSequence: String? = null,
    val duration: String,
    val durationInSeconds: Float,
    var width: Int,
    var height: Int,
    val expandedWidth: Int? = null,
    val expandedHeight: Int? = null,
    val maintainAspectRatio: Boolean = false,
    val scalable: Boolean = false,
    var staticResource: String,
    var staticResourceCreativeType: String,
    val trackingEvents: MutableList<Tracking> = mutableListOf()
) {

    /**
     * Click, tracking, expanded-size and scaling fields are dropped, and every result starts as
     * Unwatched.
     */
    fun toCompanionAdData(): CompanionAdData {
        // The arguments are positional, so their order must match CompanionAdData's constructor;
        // width, height and the resource fields are read at call time because they are mutable.
        return CompanionAdData(
            adTitle, adId, duration, durationInSeconds, width,
            height, staticResource, staticResourceCreativeType, AdStatus.Unwatched
        )
    }
}
