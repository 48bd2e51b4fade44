/*
 * Wraps a media3 AdPlaybackState built from the AdBreak list. Its with... methods return new
 * instances, so each update replaces the held field. Simple group queries read that field
 * directly. Seek conditioning, duration sums and bulk played marking go to
 * HelioAdPlaybackStateManager, which calls back into this object's public methods.
 * postEventToExoPlayer hands the listener only the instance held at that moment, so later updates
 * reach it only through another call.
 */
package com.comcast.helio.ads.insert

import android.net.Uri

import androidx.media3.common.AdPlaybackState

import com.comcast.helio.ads.AdBreak
import com.comcast.helio.ads.adGroupTimesUs
import com.comcast.helio.ads.convertToAdPlaybackState
import com.comcast.helio.hacks.multiperiodads.MultiPeriodAdsLoader

class HelioAdPlaybackState(private val adsId: Any, private val list: List<AdBreak>) {

    private var adPlaybackState: AdPlaybackState
    private val stateManager: HelioAdPlaybackStateManager

    /**
     * The manager receives this object while it is still in init. It only stores the reference,
     * and adPlaybackState is assigned first.
     */
    init {
        adPlaybackState = list.convertToAdPlaybackState(adsId)
        stateManager = HelioAdPlaybackStateManager(this)
    }

    private fun getCurrentState(adGroupIndex: Int, adIndexInAdGroup: Int): Int {
        return adPlaybackState
            .getAdGroup(adGroupIndex)
            .states[adIndexInAdGroup]
    }

    /**
     * Rebuilding from the list discards every played, error and resume-position mark.
     */
    private fun reinitializeAdPlaybackStateToAvailable() {
        adPlaybackState = list.convertToAdPlaybackState(adsId)
    }

    fun adGroupTimesUs(): LongArray {
        return adPlaybackState.adGroupTimesUs()
    }

    fun conditionAdGroupForSeekPosition(adGroupIndex: Int, positionUs: Long) {
        stateManager.conditionAdGroupForSeekPosition(adGroupIndex, positionUs)
    }

    fun countForAdGroup(index: Int): Int {
        return adPlaybackState.getAdGroup(index).count
    }

    fun durationsForAdGroup(index: Int): LongArray {
        return adPlaybackState.getAdGroup(index).durationsUs
    }

    fun getAllAdGroupDurationUs(): Long {
        return stateManager.getAllAdGroupDurationUs()
    }

    fun getPriorAdDurationUsFromSameGroup(groupIndex: Int, adIndex: Int): Long {
        return stateManager.getPriorAdDurationUsFromSameGroup(groupIndex, adIndex)
    }

    fun getPriorAdGroupDurationUs(contentPositionUs: Long): Long {
        return stateManager.getPriorAdGroupDurationUs(contentPositionUs)
    }

    fun numberOfAdGroups(): Int {
        return adPlaybackState.adGroupCount
    }

    fun postEventToExoPlayer(listener: MultiPeriodAdsLoader.EventListener?) {
        listener?.onAdPlaybackState(adPlaybackState)
    }

    /**
     * An ad that has already played is never switched to error. The result tells the caller
     * whether the state changed.
     */
    fun updateStateWithAdLoadError(adGroupIndex: Int, adIndexInAdGroup: Int): Boolean {
        return if (getCurrentState(adGroupIndex, adIndexInAdGroup) != AdPlaybackState.AD_STATE_PLAYED) {
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup)
            true
        } else {
            return false
        }
    }

    /**
     * media3 keeps one resume position for the whole state, not one per ad.
     */
    fun updateStateWithAdResumePositionUs(resumePositionUs: Long) {
        adPlaybackState = adPlaybackState.withAdResumePositionUs(resumePositionUs)
    }

    fun updateStateWithAllAdsPlayed(adGroupIndex: Int) {
        stateManager.updateStateWithAllAdsPlayed(adGroupIndex)
    }

    fun updateStateWithAllAvailable() {
        reinitializeAdPlaybackStateToAvailable()
    }

    /**
     * An errored ad is never marked played. Together with the error rule, the first of played or
     * error wins until updateStateWithAllAvailable resets it.
     */
    fun updateStateWithPlayedAd(adGroupIndex: Int, adIndexInAdGroup: Int): Boolean {
        return if (getCurrentState(adGroupIndex, adIndexInAdGroup) != AdPlaybackState.AD_STATE_ERROR) {
            adPlaybackState = adPlaybackState.withPlayedAd(adGroupIndex, adIndexInAdGroup)
            true
        } else {
            false
        }
    }

    fun urisForAdGroup(index: Int): Array<Uri?> {
        return adPlaybackState.getAdGroup(index).uris
    }
}
