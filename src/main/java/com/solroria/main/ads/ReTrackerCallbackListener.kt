package com.solroria.main.ads

import com.solroria.main.OutboundBus
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.events.AdQuartileEvent
import com.solroria.videoadvertising.common.TrackerCallbackListener

import timber.log.Timber

/**
 * Turns tracker quartile callbacks into AdQuartileEvent values numbered 1 to 3 on the outbound
 * bus.
 */
class ReTrackerCallbackListener : TrackerCallbackListener {

    companion object {
        private const val TRACKING_LOG_TAG = "[AdTracking]"
    }

    /**
     * The ad cue now playing, set by the ad manager as a break starts and ends; a quartile event is
     * sent only when its ad is found in this cue.
     */
    var currentAdCue: ResolvedAdCue? = null

    private fun dispatchQuartileEvent(adId: String, quartile: Int) {
        // Ids not found in the current cue are logged but send no event.
        currentAdCue?.getAd(adId)?.let {
            OutboundBus.outboundBus.post(AdQuartileEvent(it, quartile))
        }
    }

    override fun firstQuartileReached(adId: String) {
        Timber.i("$TRACKING_LOG_TAG tracking AdFirstQuartile: adId=$adId")
        dispatchQuartileEvent(adId, quartile = 1)
    }

    override fun midpointReached(adId: String) {
        Timber.i("$TRACKING_LOG_TAG tracking AdMidpoint: adId=$adId")
        dispatchQuartileEvent(adId, quartile = 2)
    }

    override fun thirdQuartileReached(adId: String) {
        Timber.i("$TRACKING_LOG_TAG tracking AdThirdQuartile: adId=$adId")
        dispatchQuartileEvent(adId, quartile = 3)
    }

}
