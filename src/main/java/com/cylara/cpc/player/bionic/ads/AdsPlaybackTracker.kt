/*
 * Declares an ad tracker that runs between start and stop and is fed player playhead ticks, with a
 * nested Listener type for ad events that carry pod and ad indexes plus playhead times.
 */
package com.cylara.cpc.player.bionic.ads

import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent

interface AdsPlaybackTracker {

    interface Listener {
        fun onAdPlaybackEvent(
            adPodIndex: Int, adPod: AdPod, adIndex: Int, ad: Ad, event: TrackingEvent,
            elapsedPlayheadTimeInSeconds: Float, currentPlayheadTimeInMs: Long
        )
    }

    fun start()
    /**
     * Each tick gives playhead start, elapsed and current times in milliseconds, plus wall-clock
     * Unix time.
     */
    fun onPlayerPlayheadTick(
        playheadStartTimeInMs: Long, elapsedPlayheadTimeInMs: Long,
        currentPlayheadTimeInMs: Long, currentUnixTimeInMs: Long
    )

    fun stop()

}
