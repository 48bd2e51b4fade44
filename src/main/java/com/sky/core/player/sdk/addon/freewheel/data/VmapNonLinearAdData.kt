/*
 * Mutable record of one non-linear VMAP ad, with its tracking events and creatives, that converts
 * to the shared NonLinearAdData model.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.metadata.Tracking

data class VmapNonLinearAdData(
    var adId: String? = null,
    var name: String? = null,
    var system: String? = null,
    val trackingEvents: MutableList<Tracking> = mutableListOf(),
    val creatives: MutableList<VmapNonLinearAdCreative> = mutableListOf()
){
    /**
     * Passes name before adId, maps each creative to a variant, always starts as Unwatched, and
     * carries over neither system nor trackingEvents.
     */
    fun toNonLinearAdData(): NonLinearAdData {
        return NonLinearAdData(
            name,
            adId,
            creatives.map { it.toNonLinearAdVariant() },
            AdStatus.Unwatched
        )
    }

}
