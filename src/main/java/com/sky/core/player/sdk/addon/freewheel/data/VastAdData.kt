package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdVerificationData
import com.sky.core.player.addon.common.internal.util.getTimeInMillis
import com.sky.core.player.addon.common.internal.util.zeroBasedIndex
import com.sky.core.player.addon.common.metadata.AdVerification
import com.sky.core.player.addon.common.metadata.BranelioData
import com.sky.core.player.addon.common.metadata.ConvivaAdInsights
import com.sky.core.player.addon.common.metadata.Creative
import com.sky.core.player.addon.common.metadata.Extension
import com.sky.core.player.addon.common.metadata.HuluCCR
import com.sky.core.player.addon.common.metadata.InLine
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.addon.common.metadata.VastRawAd
import com.sky.core.player.addon.common.metadata.getFreewheelExtension

/**
 * This data class represents a Vast Ad's data.
 *
 * @property adId The unique identifier.
 * @property trackingEvents Mutable list of tracking events.
 * @property name The name of the ad.
 * @property system The ad system.
 * @property duration The duration of the ad in milliseconds.
 * @property streamUrl The URL to stream the ad.
 * @property positionWithinAdBreak The position within the ad break.
 * @property streamFormat The format in which the streamUrl is encoded.
 * @property clickUrl The URL to redirect clicks to.
 * @property skipOffset The offset time before a user can skip the ad.
 * @property creativeId The creative id
 * @property creativeAdId The creative ad id
 * @property extensions List of Extensions
 * @property branelioData Information regarding an ad creative / companion asset
 */
@Suppress("LongParameterList")
data class VastAdData(
    val adId: String,
    val trackingEvents: MutableList<Tracking> = mutableListOf(),
    var name: String? = null,
    var system: String? = null,
    var duration: Long = 0,
    var streamUrl: String? = null,
    var positionWithinAdBreak: AdPosition? = null,
    var streamFormat: String? = null,
    var clickUrl: String? = null,
    var skipOffset: Long? = null,
    var creativeId: String? = null,
    var creativeAdId: String? = null,
    var extensions: List<Extension> = emptyList(),
    var branelioData: BranelioData? = null,
) {
    /**
     * The Ad Tag Url for an ad request.
     */
    private val adTagUrl: String?
        get() = extensions.getFreewheelExtension()?.creativeParameterList?.firstOrNull { it.name == CCR_MEASUREMENT }?.value

    /**
     * Get the Ad Verification data, if present.
     */
    private val adVerificationData: List<AdVerificationData>
        get() = extensions.getAdVerificationData()

    /**
     * The name of the advertiser associated with the ad.
     */
    private val advertiser: String?
        get() = extensions.getFreewheelExtension()?.creativeParameterList?.firstOrNull { it.name == FW_ADVERTISER_NAME }?.value

    /**
     * Get the Conviva Ad Insights, if present.
     */
    private val convivaAdInsights: ConvivaAdInsights?
        get() = extensions.getFreewheelExtension()?.creativeParameterList
            ?.firstOrNull { it.name == CONVIVA_AD_INSIGHTS }
            ?.value
            ?.let { value ->
                ConvivaAdInsights.parseConvivaAdInsights(value, adId)
            }

    /**
     * Get the Hulu CCR metadata, if present.
     */
    private val huluCCR: HuluCCR?
        get() = extensions.getFreewheelExtension()?.creativeParameterList
            ?.firstOrNull { it.name == HULU_CCR }
            ?.value
            ?.let { m ->
                HuluCCR.parseHuluCCR(m, adId)
            }

    /**
     * Updates [VastAdData] from [VastRawAd].
     */
    fun translateVastRawAd(vastRawAd: VastRawAd, format: String, totalCount: Int, platformName: String): VastAdData = apply {
        // A raw ad without an InLine section leaves this instance unchanged and still returns it.
        vastRawAd.inLine?.let { inlineAd ->
            name = inlineAd.title
            system = inlineAd.system
            // The sequence is converted to a zero-based index; a missing sequence becomes 0. For
            // example, a sequence of 3 in an ad break of 5 gives AdPosition(2, 5, ...).
            val position = (vastRawAd.sequence?.toInt())?.zeroBasedIndex() ?: 0
            positionWithinAdBreak = AdPosition(position, totalCount, vastRawAd.adPosition)
            inlineAd.errorList.forEach { trackingEvents.add(Tracking(it, TrackingType.ADVERT_ERROR)) }
            inlineAd.impressionList.forEach { trackingEvents.add(Tracking(it, TrackingType.ADVERT_IMPRESSION)) }
            translateCreativeList(inlineAd, format, platformName)
            // Extensions are assigned after the creatives are read, replacing any earlier list
            // outright. Only toAdData reads them, through the derived properties.
            extensions = inlineAd.extensions
        }
    }

    /**
     * Update creative data
     */
    private fun translateCreativeList(ad: InLine, format: String, platformName: String) {
        // Runs for every creative in order. The "x = x ?: ..." fields (creativeId, clickUrl,
        // skipOffset, branelioData) keep the first non-null value found, while creativeAdId,
        // duration and the stream fields are overwritten, so the last creative that sets them
        // wins.
        ad.creativeList.forEach { creative: Creative ->
            creativeId = creativeId ?: creative.creativeId
            creativeAdId = creative.id
            clickUrl = clickUrl ?: creative.clickThrough?.url
            // skipOffset is filled only while still null, so a value set before this call is never
            // replaced by the creatives.
            skipOffset = skipOffset ?: creative.skipOffset?.toLong()
            // A creative without a duration leaves the previous value in place, which is 0 if no
            // creative supplies one.
            creative.duration?.let { duration = it.getTimeInMillis() }
            // Prefers the first media file whose media type contains the requested format as a
            // substring. If none matches, it falls back to the first file of any type. An empty
            // list leaves streamUrl and streamFormat unchanged.
            val mediaFile = creative.mediaFileList.firstOrNull { it.mediaType.contains(format) }
                ?: creative.mediaFileList.firstOrNull()

            mediaFile?.let {
                streamUrl = it.url
                streamFormat = it.mediaType
            }
            // Only the first creative that yields Branelio data is kept. A creative without a
            // matching companion or resource URL returns null, so later creatives are still tried.
            if (branelioData == null) {
                branelioData = creative.getBranelioData(platformName)
            }
            // Tracking entries are appended and never deduplicated. Calling translateVastRawAd
            // twice on the same instance repeats every error, impression, tracking and click
            // entry.
            creative.trackingList.forEach { trackingEvents.add(Tracking(it.url, it.eventType)) }
            creative.clickTrackingList.forEach { trackingEvents.add(Tracking(it.url, TrackingType.ADVERT_CLICK)) }
        }
    }

    /**
     * Converts [VastAdData] into [AdData].
     */
    fun toAdData(): AdData {
        // Advertiser, mediaUrl, verification data, Conviva insights and Hulu CCR are recomputed
        // from extensions on every call rather than stored. Each one is null or empty when the
        // FreeWheel extension or its named parameter is absent. The status always starts as
        // Unwatched.
        return AdData(
            name = name,
            identifier = adId,
            advertiser = advertiser,
            duration = duration,
            system = system,
            streamUrl = streamUrl,
            status = AdStatus.Unwatched,
            positionWithinAdBreak = positionWithinAdBreak,
            streamFormat = streamFormat,
            clickUrl = clickUrl,
            skipOffset = skipOffset,
            adTagUrl = adTagUrl,
            creativeId = creativeId,
            creativeAdId = creativeAdId,
            adVerificationData = adVerificationData,
            convivaAdInsights = convivaAdInsights,
            huluCCR = huluCCR,
            extensions = extensions,
            branelioData = branelioData,
        )
    }

    /**
     * Builds the same mapping that getAdVerificationData performs inline.
     */
    private fun AdVerification.toAdData(): AdVerificationData {
        return AdVerificationData(
            vendor = vendor,
            url = javaScriptResource?.jsUrl,
            params = verificationParams
        )
    }

    /**
     * Takes the first companion ad in the Branelio slot. If that companion has no resource URL
     * for the platform, it yields null and does not look at any other companion.
     */
    private fun Creative.getBranelioData(platformName: String): BranelioData? =
        companionAds.find { it.adSlotId == BRANELIO_AD_SLOT_ID }?.let { ad ->
            ad.resourceUrl(platformName)?.let { resourceUrl ->
                BranelioData(id = ad.id, url = resourceUrl)
            }
        }

    /**
     * Ad Slot Ids and creative parameter names used by this class.
     */
    companion object {
        /**
         * The Ad Slot Id for the FreeWheel Branelio component.
         */
        const val BRANELIO_AD_SLOT_ID = "bl_overlay"

        /**
         * The CCR measurement ad tag url param.
         */
        const val CCR_MEASUREMENT = "ccr_measurement"

        /**
         * Conviva Ad Insights
         */
        const val CONVIVA_AD_INSIGHTS = "Conviva Ad Insights"

        /**
         * Advertiser Name.
         */
        const val FW_ADVERTISER_NAME = "_fw_advertiser_name"

        /**
         * Hulu CCR TV Metadata.
         */
        const val HULU_CCR = "hulu_ccr"
    }
}
