/*
 * Declares the callbacks an implementer receives as ad break data arrives or changes, as breaks
 * and ads start and end, and as an ad's position advances or an ad error occurs. Most callbacks
 * have an empty default body, so implementers override only what they need.
 */
package app.ads

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.FriendlyObstructionView
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.CommonPlayerError

interface AdEventListener {
    fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {}

    fun onAdBreakDataUpdated(adBreaks: List<AdBreakData>) {}

    fun onAdBreakStarted(adBreak: AdBreakData) {}

    fun onAdBreakEnded(adBreak: AdBreakData) {}

    fun onAdPositionUpdate(position: Long, duration: Long, adData: AdData, adBreak: AdBreakData) {}

    fun onAdEnded(adData: AdData, adBreak: AdBreakData) {}

    fun onAdStarted(adData: AdData, adBreak: AdBreakData) {}

    fun onSSAISessionReleased() {}

    /**
     * This callback and onAdInsertionException have no default body, so every implementer must
     * supply both.
     */
    fun onAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData?)

    fun onAdInsertionException(exception: AdInsertionException)

    /**
     * Overlay views default to an empty list.
     */
    fun provideAdvertisingOverlayViews(): List<FriendlyObstructionView> = emptyList()
}
