/*
 * Provides the tag used by validate's log calls and two extensions over the ad model. isAdPlaying
 * tells whether an ad of a pod is still playing after a playback event. validate walks every pod
 * and ad and logs whether each ad's playback events match an expected set. Neither function
 * changes the model. The JvmName makes Java callers see these functions on a class named
 * AdsManagerImplKt.
 */
@file:JvmName("AdsManagerImplKt")

package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.AdPods
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import logging.Log

private const val DEBUG_PLAYHEAD = false
private const val ID_GET_ADS = 2
private const val ID_PERIOD = 1
private const val PERIOD = 6L
private const val TAG = "AdsManager"

// Once the last ad of the pod completes, no ad is playing anymore.
internal fun AdPod.isAdPlaying(ad: Ad, eventType: TrackingEventType.AdPlayback): Boolean {
    // The when has no else branch, so it compiles only while these cases cover every AdPlayback
    // subtype; a new subtype must be handled here.
    return when (eventType) {
        is TrackingEventType.AdPlayback.Begin,
        is TrackingEventType.AdPlayback.FirstQuartile,
        is TrackingEventType.AdPlayback.Midpoint,
        is TrackingEventType.AdPlayback.ThirdQuartile -> true
        is TrackingEventType.AdPlayback.Complete -> !isLastAd(ad)
    }
}

/**
 * This function only logs. Pods with no ads, ads with no events and ads whose events fail the
 * match are all reported but kept, and the receiver is returned so calls can chain.
 */
internal fun AdPods.validate(
    secondsElapsed: Float,
    expectedEvents: ExpectedPlaybackEvents,
): AdPods {
    adBreaks?.let { adPods ->
        adPods.forEach { adPod ->
            val availdId = adPod.availId(secondsElapsed)
            Log.debug(TAG, "[validate] #ads; secondsElapsed: %s, availdId: %s, AdPod(time: %s - %s, adsCount: %s, id: %s)", secondsElapsed, availdId, adPod.startTimeInSeconds, adPod.stopTimeInSeconds, adPod.adsCount, adPod.syntheticBreakId)
            val ads = adPod.ads
            if (ads.isNullOrEmpty()) {
                Log.trace(TAG, "[validate] #ads; no ads; adPodId(%s): %s", adPod.startTimeInSeconds, adPod.syntheticBreakId)
            } else {
                ads.forEachIndexed { index, ad ->
                    val events = ad.trackingEvents
                    if (events.isNullOrEmpty()) {
                        Log.trace(TAG, "[validate] #ads; no events; adPodId(%s): %s, adId(%s): %s, adIndex: %s", adPod.startTimeInSeconds, adPod.syntheticBreakId, ad.startTimeInSeconds, ad.adId, index)
                    } else {
                        // Non-playback event types are dropped, and the aliases of playback events
                        // keep their original order, so matches sees only the playback sequence.
                        val playbackEvents = events
                            .mapNotNull {
                                (it.eventType as? TrackingEventType.AdPlayback)?.alias
                            }
                        if (!expectedEvents.matches(playbackEvents)) {
                            Log.trace(TAG, "[validate] #ads; invalid playbackEvents; adPodId(%s): %s, adId(%s): %s, adIndex: %s, playbackEvents(%s): %s,\nevents(%s): %s", adPod.startTimeInSeconds, adPod.syntheticBreakId, ad.startTimeInSeconds, ad.adId, index, playbackEvents.size, playbackEvents, events.size, events)
                        } else {
                            Log.verbose(TAG, "[validate] #ads; valid playbackEvents; adPodId(%s): %s, adId(%s): %s, adIndex: %s, playbackEvents(%s): %s", adPod.startTimeInSeconds, adPod.syntheticBreakId, ad.startTimeInSeconds, ad.adId, index, playbackEvents.size, playbackEvents)
                        }
                    }
                }
            }
        }
    }
    return this
}
