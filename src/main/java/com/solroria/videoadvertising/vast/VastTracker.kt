/*
 * Declares what a VAST ad player reports: one method per playback event, a progress hook, quartile
 * and completion reports, and a nullable callback listener property.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.TrackerCallbackListener
import com.solroria.videoadvertising.vast.constants.VastErrorCode
import com.solroria.videoadvertising.vast.models.VastTrackerModel

interface VastTracker {
    var trackerCallbackListener: TrackerCallbackListener?

    /**
     *  Events for ad playback
     */
    fun trackAd(adModel: VastTrackerModel?)
    fun trackAdInvitationAccepted()
    fun trackAdSkipped()
    fun trackAdRewind()
    /**
     * The flag gives the new state, so this one method reports both muting and unmuting.
     */
    fun trackAdMuted(isMuted: Boolean)
    fun trackAdFullScreen(isFullScreen: Boolean)
    fun trackAdExpand()
    fun trackAdClose()
    fun trackAdPause()
    fun trackAdResume()
    fun trackAdClick()
    fun trackAdError(code: VastErrorCode)

    /**
     * *To be called from the video player on EVENT_PROGRESS
     */
    fun updateProgress(seconds: Double)
    /**
     * Quartile and completion reports are calls separate from updateProgress.
     */
    fun trackAdFirstQuartile()
    fun trackAdMidpoint()
    fun trackAdThirdQuartile()
    fun trackAdComplete()
}
