@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")

package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * What every MediaTailor ad repository answers (written from its callers): the timing event, the
 * break with its ad, of a common ad in its common break, or null when it holds no such ad.
 */
interface MediaTailorAdRepository {
    fun getAdTimingEventFor(adData: AdData, adBreakData: AdBreakData): MediaTailorAdTimingEvent?
}
