/*
 * Pairs an ad break with one of its adverts as a single timing event value.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

internal data class MediaTailorAdTimingEvent(
    val adBreak: VmapAdBreak,
    val advert: VastAdData,
)
