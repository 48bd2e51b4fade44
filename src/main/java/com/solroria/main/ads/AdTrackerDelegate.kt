/*
 * Forwards ad playback events to VAST ad-level and VMAP break-level trackers and logs each call.
 * The VMAP tracker exists from construction, but the VAST tracker exists only after
 * setTrackerCallbackListener, so ad-level calls do nothing until then. adCueStart and
 * adCueComplete bracket a break, and switchAds moves between ads inside it, completing the
 * previous ad first. updateProgress records the playhead time, which switchAds uses as the start
 * time for non-live ads.
 */
package com.solroria.main.ads

import com.solroria.common.time.ReTime
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.videoadvertising.common.TrackerCallbackListener
import com.solroria.videoadvertising.vast.VastTracker
import com.solroria.videoadvertising.vast.VastTrackerFactory
import com.solroria.videoadvertising.vast.constants.VastErrorCode
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastCreative
import com.solroria.videoadvertising.vast.models.VastTrackerModel
import com.solroria.videoadvertising.vmap.VmapTracker
import com.solroria.videoadvertising.vmap.VmapTrackerFactory
import com.solroria.videoadvertising.vmap.constants.VmapErrorCode
import com.solroria.videoadvertising.vmap.models.VmapAdBreak
import com.solroria.videoadvertising.vmap.models.VmapTrackingEvent

import timber.log.Timber

class AdTrackerDelegate {
    companion object {
        private const val LOG_TAG = "[AdTracking]"
    }

    /**
     * Id of the ad being tracked; switchAds compares it with the incoming ad to decide whether to
     * report completion.
     */
    private var currentAdId: String? = null
    /**
     * Set by adCueStart and cleared by adCueComplete, so a second complete without a new start
     * reports nothing.
     */
    private var currentBreak: ResolvedAdCue? = null
    private var trackerCallbackListener: TrackerCallbackListener? = null
    private var vastTracker: VastTracker? = null
    private var vmapTracker: VmapTracker = VmapTrackerFactory.createVmapTracker()
    /**
     * Last progress time; a null update resets it to zero.
     */
    private var currentTime: ReTime = ReTime.ZERO_TIME

    private fun trackAd(ad: VastTrackerModel) {
        Timber.i("$LOG_TAG tracking AdStart: id=${ad.adId}, startTime=${ad.startTime}")
        vastTracker?.trackAd(ad)
    }

    private fun trackAdBreakComplete(adBreak: VmapAdBreak) {
        Timber.i("$LOG_TAG tracking AdBreakComplete")

        // Only BreakEnd URLs that do not contain "videoView" are sent; a null URL makes contains
        // return null, which is not equal to false, so it is dropped here already.
        vmapTracker.trackEventUrls(
            adBreak.trackingEvents
                .filter { it.event == VmapTrackingEvent.Type.BreakEnd && it.url?.contains("videoView") == false }
                .mapNotNull { it.url }
                .toTypedArray()
        )
    }

    private fun trackAdBreakStart(adBreak: VmapAdBreak) {
        Timber.i("$LOG_TAG tracking AdBreakStart")
        vmapTracker.trackBreakStart(adBreak)
    }

    private fun trackAdComplete(id: String?) {
        Timber.i("$LOG_TAG tracking AdComplete: id=${id ?: "missing"}")
        vastTracker?.trackAdComplete()
    }

    //
    // public methods
    //

    fun adCueComplete() {
        currentBreak?.let { trackAdBreakComplete(it.vmapAdBreak) }
        currentBreak = null
    }

    fun adCueStart(adCue: ResolvedAdCue) {
        currentBreak = adCue
        trackAdBreakStart(adCue.vmapAdBreak)
    }

    fun setTrackerCallbackListener(trackerCallbackListener: TrackerCallbackListener) {
        this.trackerCallbackListener = trackerCallbackListener
        // Every call builds a new VAST tracker bound to the given listener, replacing any earlier
        // tracker.
        vastTracker = VastTrackerFactory.createVastTracker(trackerCallbackListener)
    }

    fun switchAds(ad: VastAd?, isLive: Boolean) {
        // firstOrNull yields null if the ad has creatives but none with a linear part; a null creatives list
        // yields null too.
        val creative = ad
            ?.creatives
            ?.firstOrNull { it.linear != null }

        if (ad != null && creative != null) {
            // Switching from ad A to ad B completes A before starting B; receiving A again does
            // not complete it but tracks it again.
            if (currentAdId != null && ad.id != currentAdId) {
                trackAdComplete(currentAdId)
            }

            currentAdId = ad.id

            trackAd(
                VastTrackerModel(
                    adId = ad.id,
                    linearModel = creative.linear as VastCreative.VastTrackable,
                    impressions = ad.impressions,
                    videoAdErrors = ad.errors,
                    startTime = if (isLive) 0.0 else currentTime.convertToDecimalSeconds().toDouble()
                )
            )
        } else if (ad == null) {
            // Runs even when no ad is current, and the id is then logged as "missing".
            trackAdComplete(currentAdId)
            currentAdId = null
        }
    }

    fun trackAdBreakError(adBreak: VmapAdBreak, code: VmapErrorCode) {
        Timber.i("$LOG_TAG tracking AdBreakError: code=${code.code}")
        vmapTracker.trackBreakError(adBreak, code)
    }

    fun trackAdClick() {
        Timber.i("$LOG_TAG tracking AdClick")
        vastTracker?.trackAdClick()
    }

    fun trackAdClose() {
        Timber.i("$LOG_TAG tracking AdClose")
        vastTracker?.trackAdClose()
    }

    fun trackAdError(code: VastErrorCode) {
        Timber.i("$LOG_TAG tracking AdError: code=${code.code}")
        vastTracker?.trackAdError(code)
    }

    fun trackAdExpand() {
        Timber.i("$LOG_TAG tracking AdExpand")
        vastTracker?.trackAdExpand()
    }

    fun trackAdFullScreen(isFullScreen: Boolean) {
        Timber.i("$LOG_TAG tracking AdFullScreen: $isFullScreen")
        vastTracker?.trackAdFullScreen(isFullScreen)
    }

    fun trackAdInvitationAccepted() {
        Timber.i("$LOG_TAG tracking AdInvitationAccepted")
        vastTracker?.trackAdInvitationAccepted()
    }

    fun trackAdMuted(isMuted: Boolean) {
        Timber.i("$LOG_TAG tracking AdMuted: $isMuted")
        vastTracker?.trackAdMuted(isMuted)
    }

    fun trackAdPause() {
        Timber.i("$LOG_TAG tracking AdPause")
        vastTracker?.trackAdPause()
    }

    fun trackAdResume() {
        Timber.i("$LOG_TAG tracking AdResume")
        vastTracker?.trackAdResume()
    }

    fun trackAdRewind() {
        Timber.i("$LOG_TAG tracking AdRewind")
        // a rewind is reported as ad completion
        vastTracker?.trackAdComplete()
    }

    fun trackAdSkipped(adIds: Array<String>) {
        // skips are not tracked
    }

    fun updateProgress(time: ReTime?) {
        currentTime = time ?: ReTime.ZERO_TIME
        Timber.i("$LOG_TAG updating ad progress: time=${currentTime.convertToDecimalSeconds().toDouble()}")
        // The seconds value is computed twice here, once for the log and once for the tracker.
        vastTracker?.updateProgress(currentTime.convertToDecimalSeconds().toDouble())
    }
}
