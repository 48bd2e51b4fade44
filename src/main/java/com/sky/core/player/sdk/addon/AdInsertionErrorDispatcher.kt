package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * Told by an advert add-on what happens to the ads it inserts; raises the ad insertion errors
 * that follow from it.
 */
interface AdInsertionErrorDispatcher {
    fun onAdDataReceived(adBreaks: List<AdBreakData>)

    fun onParsingError(exception: Exception, message: String)

    fun onAdBreakStarted(adBreak: AdBreakData)

    fun onAdvertStarted(adData: AdData, adBreak: AdBreakData)

    fun onSessionRelease()
}
