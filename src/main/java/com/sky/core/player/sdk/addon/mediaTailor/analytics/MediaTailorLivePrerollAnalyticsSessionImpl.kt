/*
 * Reports MediaTailor tracking beacons for live preroll ads through the delegated dispatcher. The
 * constructor loads the preroll VMAP breaks into a repository, and each player callback looks up
 * the matching break or ad there before reporting. Impressions are not sent on ad start;
 * onAdStarted only sets a flag, and onAdPositionUpdate sends the impression once the playhead has
 * re-entered the ad and then moved forward. When the last break ends, the repository is emptied
 * and shouldClearSession returns true.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

internal class MediaTailorLivePrerollAnalyticsSessionImpl(
    private var livePrerollVmapBreaks: List<VmapAdBreak>,
    private val mediaTailorAdTrackingDispatcher: MediaTailorAdTrackingDispatcher,
    logger: NativeLogger? = null
) :
    MediaTailorLivePrerollAnalyticsSession,
    MediaTailorAdTrackingDispatcher by mediaTailorAdTrackingDispatcher {

    private val livePrerollAdRepository: MediaTailorLivePrerollAdRepositoryImpl =
        MediaTailorLivePrerollAdRepositoryImpl(logger)

    /**
     * Starting at Long.MAX_VALUE makes the first position update always count as a playhead
     * transition, because any incoming value below the maximum is smaller.
     */
    private var previousAdPosition = Long.MAX_VALUE

    private var playheadTransitioned = false

    private var adStarted = false

    init {
        livePrerollAdRepository.onLivePrerollBreaks(livePrerollVmapBreaks)
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        with(livePrerollAdRepository) {

            // Breaks the repository cannot match produce no BREAK_END beacon.
            getVmapAdBreak(adBreak)?.let { vmapAdBreak ->
                reportAdBreakTracking(vmapAdBreak, TrackingType.BREAK_END)
            }

            // Emptying the repository here is what makes shouldClearSession return true.
            if (isLastAdBreak(adBreak)) {
                clearAdBreaks()
                livePrerollVmapBreaks = emptyList()
            }
        }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        livePrerollAdRepository.getVmapAdBreak(adBreak)?.let { vmapAdBreak ->
            reportAdBreakTracking(vmapAdBreak, TrackingType.BREAK_START)
        }
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        // With ad data, the error is reported for both the ad and its break; without it, only the
        // break is reported.
        data?.run {
            livePrerollAdRepository.obtainLivePrerollAdPair(this, adBreak)?.also {
                reportAdTracking(it.second, TrackingType.ADVERT_ERROR)
                reportAdBreakTracking(it.first, TrackingType.ADVERT_ERROR)
            }
        } ?: run {
            livePrerollAdRepository.getVmapAdBreak(adBreak)?.let {
                reportAdBreakTracking(it, TrackingType.ADVERT_ERROR)
            }
        }
    }

    override fun obtainLivePrerollAdBreaks(): List<VmapAdBreak> {
        return livePrerollAdRepository.obtainLivePrerollAdBreaks()
    }

    override fun onAdPositionUpdate(
        previousAdPosition: Long,
        position: Long,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Check for a transition of the playhead from one position to another
        // Demarcates the point where a playhead is no longer within an ad (previous) then moves
        // into an ad (position)
        if (this.previousAdPosition > previousAdPosition) {
            playheadTransitioned = true
        } else {

            // Once the ad has started and the playhead has transitioned, a position that moves
            // forward again reports the impression
            if (
                adStarted &&
                playheadTransitioned &&
                (previousAdPosition > this.previousAdPosition)
            ) {
                // Continuing the example, after the ad has started, an incoming 1000 that is
                // greater than the stored 0 sends one impression.
                livePrerollAdRepository.getVastAd(adData, adBreak)?.also { vastAdData ->
                    reportAdTracking(vastAdData, TrackingType.ADVERT_IMPRESSION)
                }
                // Resetting both flags means one impression per start-and-transition sequence; a
                // new onAdStarted and another backward move are needed before the next one.
                adStarted = false
                playheadTransitioned = false
            }
        }
        // The stored position is updated on every call, whichever branch ran, so each comparison
        // uses the value from the previous update.
        this.previousAdPosition = previousAdPosition
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        livePrerollAdRepository.obtainLivePrerollAdPair(adData, adBreak)?.also {
            reportAdTracking(it.second, TrackingType.ADVERT_SKIPPED)
            reportAdBreakTracking(it.first, TrackingType.ADVERT_SKIPPED)
        }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        adStarted = true
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        livePrerollAdRepository.getVastAd(adData, adBreak)?.let {
            reportAdTracking(it, TrackingType.COMPLETE)
        }
    }

    override fun onQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {
        val trackingEvent = quartile.trackingTypeForQuartile()
        // Quartiles with no mapped tracking type send nothing.
        if (trackingEvent != null) {
            livePrerollAdRepository.getAdTimingEventFor(adData, adBreak)?.also {
                reportAdTracking(it.advert, trackingEvent)
            }
        }
    }

    override fun shouldClearSession(): Boolean {
        return livePrerollAdRepository.obtainLivePrerollAdBreaks().isEmpty()
    }
}
