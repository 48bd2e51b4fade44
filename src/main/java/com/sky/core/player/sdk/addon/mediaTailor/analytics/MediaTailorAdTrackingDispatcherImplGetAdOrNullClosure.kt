/*
 * Function object that finds, within one ad break, the first advert whose id equals the captured
 * id, or null.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

internal class MediaTailorAdTrackingDispatcherImplGetAdOrNullClosure(private val adId: String) : (VmapAdBreak) -> VastAdData? {
    override fun invoke(adBreak: VmapAdBreak) =
        adBreak.ads.firstOrNull { it.adId == adId }
}
