/*
 * Builds an AddonManagerDelegate that overrides only the list form of onAdBreakDataReceived, then
 * calls the holder form and checks what the list form was given.
 */
package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** A delegate that keeps the default holder callback gets the holder's ad breaks as a list. */
class AddonManagerDelegateTest {

    @Test
    fun theDefaultHolderCallbackPassesTheAdBreaksOn() {
        val received = mutableListOf<List<AdBreakData>>()
        // Every other member is a no-op, so only the list callback records anything, and the
        // holder overload keeps its default body.
        val delegate = object : AddonManagerDelegate {
            override fun provideAdvertisingViews() = null
            override fun performAction(action: AddonManagerAction) {}
            override fun onEventBoundaryError() {}
            override fun onBoundaryEventDetected(boundaryEvent: CommonEventData?, isEventBoundary: Boolean) {}
            override fun notifyWarning(code: String, message: String) {}
            override fun onVamSuccess(vamSuccess: VideoAdsConfigurationResponse) {}
            override fun onVamError(vamError: AdBreakRequestError) {}
            override fun onAddonError(throwable: Throwable) {}
            override fun onSSAISessionReleased() {}
            override fun onAdFailoverReason(code: String, didFetchException: String?) {}
            // Appends each call's list as one element, so received shows how many calls were made
            // as well as what each carried.
            override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) { received += adBreaks }
        }
        val preroll = AdBreakData.Original(
            "pre", emptyList(), 0L, null, AdPlayerType.Main, AdStreamType.InStream, 0L,
            AdOrigin(AdType.SSAI, AdSource.MediaTailor),
        )

        // The holder's first list holds the single preroll and its second and third lists are
        // empty.
        delegate.onAdBreakDataReceived(AdBreakDataHolder(listOf(preroll), emptyList(), emptyList()))

        // One element equal to a list holding only the preroll means the default body made exactly
        // one call, with just that break.
        assertEquals(listOf(listOf(preroll)), received)
    }
}
