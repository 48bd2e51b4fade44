/*
 * Converts SDK AdData into Helio Ads for concrete mappers, which can override the hooks for the ad
 * tag URL and the break id. A null stream URL raises MalformedURLException instead of producing an
 * Ad.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import androidx.media3.common.util.Util
import com.comcast.helio.ads.Ad
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import java.net.MalformedURLException

abstract class BaseAdBreakMapper : AdBreakMapper {

    @Throws(MalformedURLException::class)
    private fun ensureValidUrlOrThrow(originalUrl: String?): String {
        // Only null is rejected; any non-null string is returned unchanged.
        if (originalUrl == null) { throw MalformedURLException("URL is null!") }
        return originalUrl
    }

    /**
     * The duration is converted from milliseconds to microseconds, so 1500 ms becomes 1,500,000
     * µs.
     */
    @Throws(MalformedURLException::class)
    protected fun adDataToHelioAd(adData: AdData): Ad =
        Ad(
            id = adData.identifier,
            playbackUrl = ensureValidUrlOrThrow(adData.streamUrl),
            durationUs = Util.msToUs(adData.duration),
            adTagUrl = createAdTagUrl(adData),
        )

    /**
     * Method used to create an [Ad.adTagUrl]. Default implementation returns `null`.
     */
    protected open fun createAdTagUrl(adData: AdData): String? = null

    /**
     * Method used to create an [AdBreak.id]. Default implementation uses [java.lang.Object.hashCode].
     */
    protected open fun createHelioAdBreakId(adBreakData: AdBreakData): String = adBreakData.hashCode().toString()
}
