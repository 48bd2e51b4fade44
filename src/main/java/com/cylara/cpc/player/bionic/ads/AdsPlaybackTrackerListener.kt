/*
 * Declares callbacks for the ads base time, a received list of ad pods, and per-ad playback
 * events.
 */
package com.cylara.cpc.player.bionic.ads

import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent

interface AdsPlaybackTrackerListener {
    fun onAdsBaseTimeDefined(adsBaseTimeMs: Long)
    fun onAdPodsReceived(adPods: List<AdPod>, secondsElapsed: Float)
    /**
     * Elapsed playhead time arrives in seconds as a Float, and current playhead time arrives in
     * milliseconds.
     */
    fun onAdPlaybackEvent(
        adPodIndex: Int,
        adPod: AdPod,
        adIndex: Int,
        ad: Ad,
        event: TrackingEvent,
        playheadElapsedTimeInSeconds: Float,
        currentPlayheadTimeInMs: Long
    )
}
