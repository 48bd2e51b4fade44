/*
 * Pairs a companion ad break with one of its companion adverts as a single value with data-class
 * equality.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData

data class MediaTailorCompanionAdTimingEvent(
    val adBreak: VmapCompanionAdBreakData,
    val advert: VmapCompanionAdData
)
