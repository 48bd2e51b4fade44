/*
 * Turns session callbacks carrying VMAP and VAST ad data into the common ad events sent to the
 * addon manager delegate. It also forwards tracking failures and live preroll breaks to the addon
 * callback delegate. adBreakListDidChange stores the timeline-normalized break list, and later
 * break events look up their normalized counterpart by start time before notifying. currentAdBreak
 * and currentAdvert follow playback through the ad timeline, so sessionWillRetry can report an
 * error against them and close the open break. Both delegates are nullable weak references, so
 * events are dropped when a reference is null or its referent has been collected.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import ads.timeline.AdBreakTimeline
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.ads.livePrerollAdOrigin
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAddonCallbackDelegate
import java.lang.ref.WeakReference

internal class MediaTailorAnalyticsSessionListenerImpl(
    private val addonNotificationDelegate: WeakReference<out AddonManagerDelegate>?,
    private val addonCallbackDelegate: WeakReference<out MediaTailorAddonCallbackDelegate>?
) :
    MediaTailorAnalyticsSessionListener {
    /**
     * Origin given to breaks converted from VMAP data; live preroll breaks use livePrerollAdOrigin
     * instead.
     */
    private val origin = AdOrigin(
        AdType.SSAI,
        AdSource.MediaTailor
    )
    /**
     * Set by onAdvertStart and cleared on every break or advert end, so it is non-null only while
     * an advert plays.
     */
    private var currentAdvert: VastAdData? = null
    /**
     * Set on break start and on advert start or end; cleared on break end or after a retry error.
     */
    private var currentAdBreak: VmapAdBreak? = null
    /**
     * Empty until the first adBreakListDidChange; while empty, lookups return the incoming break
     * unchanged.
     */
    private var normalizedAdBreaks: List<AdBreakData> = emptyList()

    /**
     * An SSAIModified entry matches on its originalStartTime and an Original entry on its
     * startTime, both compared with the incoming break's startTime. For example, an SSAIModified
     * entry with originalStartTime 60000 is returned for an incoming break whose startTime is
     * 60000. If nothing matches, the argument itself is returned.
     */
    fun getNormalizedVodAdBreakFor(adBreak: AdBreakData): AdBreakData {
        return normalizedAdBreaks.firstOrNull {
            when (it) {
                is AdBreakData.SSAIModified -> it.originalStartTime == adBreak.startTime
                is AdBreakData.Original -> it.startTime == adBreak.startTime
            }
        } ?: adBreak
    }

    override fun adBreakListDidChange(
        vmapAdBreaks: Collection<VmapAdBreak>,
        vmapNonLinearAdData: Collection<VmapNonLinearAdData>,
        vmapCompanionAdBreakData: Collection<VmapCompanionAdBreakData>,
        adBreakSource: SSAIAdBreakSource
    ) {

        val adverts = vmapAdBreaks.map { it.toAdvertData(origin) }
        val nonLinearData = vmapNonLinearAdData.map { it.toNonLinearAdData() }
        val companionAdBreakData = vmapCompanionAdBreakData.map { it.toCompanionAdBreakData() }

        // Replaces the whole list each time, so breaks from an earlier list are no longer matched.
        normalizedAdBreaks = adverts.let { AdBreakTimeline.toSSAIModifiedBreaks(adverts) }

        // The delegate gets the normalized breaks, not the raw ones mapped above.
        addonNotificationDelegate?.get()?.onAdBreakDataReceived(
            AdBreakDataHolder(
                normalizedAdBreaks,
                nonLinearData,
                companionAdBreakData
            ),
            adBreakSource
        )
    }

    override fun notifySSAISessionReleased() {
        addonNotificationDelegate?.get()?.onSSAISessionReleased()
    }

    override fun onAdvertBreakStart(adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        addonNotificationDelegate?.get()?.onAdBreakStarted(normalisedAdBreak)

        // A new break starts with no advert playing.
        currentAdvert = null
        currentAdBreak = adBreak
    }

    override fun onAdvertBreakEnd(adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        addonNotificationDelegate?.get()?.onAdBreakEnded(normalisedAdBreak)

        currentAdvert = null
        currentAdBreak = null
    }

    override fun onAdvertStart(advert: VastAdData, adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        addonNotificationDelegate?.get()?.onAdStarted(advert.toAdData(), normalisedAdBreak)

        currentAdvert = advert
        currentAdBreak = adBreak
    }

    override fun onAdvertEnd(advert: VastAdData, adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        // The completion quartile is sent before onAdEnded, so each advert ending here is reported
        // as VIEWED_TO_COMPLETION first.
        addonNotificationDelegate?.get()
            ?.onReportAdQuartileReached(
                Quartile.VIEWED_TO_COMPLETION,
                advert.toAdData(),
                normalisedAdBreak
            )
        addonNotificationDelegate?.get()?.onAdEnded(advert.toAdData(), normalisedAdBreak)

        currentAdvert = null
        // The break stays current after an advert ends, since further adverts or the break end may
        // follow.
        currentAdBreak = adBreak
    }

    /**
     * The onReport methods only forward events and leave the current break and advert unchanged.
     */
    override fun onReportAdBreakStart(adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        addonNotificationDelegate?.get()?.onReportAdBreakStarted(normalisedAdBreak)
    }

    override fun onReportAdvertStart(advert: VastAdData, adBreak: VmapAdBreak) {
        val normalisedAdBreak = getNormalizedVodAdBreakFor(adBreak.toAdvertData(origin))
        addonNotificationDelegate?.get()?.onReportAdStarted(advert.toAdData(), normalisedAdBreak)
    }

    /**
     * These arguments are already in common form, so they are passed on without normalization.
     */
    override fun onReportQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {
        addonNotificationDelegate?.get()?.onReportAdQuartileReached(quartile, adData, adBreak)
    }

    override fun onReportCompanionQuartileReached(
        quartile: Quartile,
        adData: CompanionAdData,
        adBreak: CompanionAdBreakData
    ) {
        addonNotificationDelegate?.get()
            ?.onReportCompanionAdQuartileReached(quartile, adData, adBreak)
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        // Does nothing when no break is open.
        currentAdBreak?.let {
            val normalisedAdBreak = getNormalizedVodAdBreakFor(it.toAdvertData(origin))
            // We want the AdError event to include add data if it is present, else only have th ad break data instead
            this.addonNotificationDelegate?.get()?.onAdError(error, currentAdvert?.toAdData(), normalisedAdBreak)
            // Closes the break for listeners, then clears state so a second retry without a new
            // break reports nothing.
            this.addonNotificationDelegate?.get()?.onAdBreakEnded(normalisedAdBreak)
            currentAdvert = null
            currentAdBreak = null
        }
    }

    override fun onAdvertTrackingFailed(error: Throwable) {
        addonCallbackDelegate?.get()?.onAdvertTrackingFailed(error)
    }

    /**
     * The callback delegate gets the raw breaks. The notification delegate gets them mapped with
     * livePrerollAdOrigin, without normalization, and always tagged MEDIA_TAILOR_TRACKING.
     */
    override fun onLivePrerollVmapAdBreaksReceived(livePrerollAdBreaks: List<VmapAdBreak>) {
        addonCallbackDelegate?.get()?.onLivePrerollVmapAdBreaksReceived(livePrerollAdBreaks)
        addonNotificationDelegate?.get()?.onAdBreakDataReceived(
            AdBreakDataHolder(
                adBreaks = livePrerollAdBreaks.map { it.toAdvertData(livePrerollAdOrigin()) },
                nonLinearAds = listOf(),
                companionAds = listOf()
            ),
            SSAIAdBreakSource.MEDIA_TAILOR_TRACKING
        )
    }

}
