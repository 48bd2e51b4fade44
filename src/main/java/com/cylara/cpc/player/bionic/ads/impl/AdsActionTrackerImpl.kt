/*
 * Turns player action callbacks into ad tracking beacons. Each action reads the elapsed playback
 * time and finds the ad whose time window holds it, searching the ad breaks from adBreaksProvider.
 * It then finds that ad's tracking event of the same action type whose own window also holds the
 * time, and hands each of its beacon URLs to the beacon dispatcher. If no ad or event matches, the
 * action is only trace-logged and nothing is sent.
 */
package com.cylara.cpc.player.bionic.ads.impl

import app.logging.Log2
import com.cylara.cpc.player.bionic.ads.AdId
import com.cylara.cpc.player.bionic.ads.AdsActionTracker
import com.cylara.cpc.player.bionic.ads.AdsBeaconDispatcher
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.HasAdBreaks
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType

internal class AdsActionTrackerImpl(
    private val adBreaksProvider: HasAdBreaks,
    private val beaconDispatcher: AdsBeaconDispatcher,
    private val elapsedTimeMs: () -> Long
) : AdsActionTracker {

    companion object {
        private const val TAG = "AdsActionTracker"
    }

    override fun trackCollapse() = fireActionEvent(TrackingEventType.Action.Collapse)
    override fun trackError() = fireActionEvent(TrackingEventType.Action.Error)
    override fun trackExpand() = fireActionEvent(TrackingEventType.Action.Expand)
    override fun trackMinimize() {}
    override fun trackMute() = fireActionEvent(TrackingEventType.Action.Mute)
    override fun trackPause() = fireActionEvent(TrackingEventType.Action.Pause)
    override fun trackResume() = fireActionEvent(TrackingEventType.Action.Resume)
    override fun trackUnmute() = fireActionEvent(TrackingEventType.Action.Unmute)

    private fun findAd(pods: List<AdPod>, secondsElapsed: Float): Ad? {
        pods.forEach { adPod ->
            adPod.ads?.forEach { ad ->
                if (ad.adId == null) {
                    // This targets the inner forEach, so it skips only this ad and moves on to the
                    // next one. An ad without an id can never be matched.
                    return@forEach
                }
                // Both bounds are inclusive and a missing bound counts as 0, so an ad with no
                // times matches only at 0 seconds. The first matching ad in pod order wins, so
                // where one ad ends exactly as the next starts, the earlier ad is chosen.
                if ((ad.startTimeInSeconds ?: 0f) <= secondsElapsed &&
                    secondsElapsed <= (ad.stopTimeInSeconds ?: 0f)
                ) {
                    return ad
                }
            }
        }
        return null
    }

    private fun findEvent(ad: Ad, eventType: TrackingEventType, secondsElapsed: Float): TrackingEvent? {
        ad.trackingEvents?.forEach { event ->
            if (event.eventType == eventType) {
                // This uses the same inclusive window rule as findAd, checked against the event's
                // own times rather than the ad's.
                if ((event.startTimeInSeconds ?: 0f) <= secondsElapsed &&
                    secondsElapsed <= (event.stopTimeInSeconds ?: 0f)
                ) {
                    return event
                }
            }
        }
        return null
    }

    private fun fireActionEvent(eventType: TrackingEventType.Action) {
        // Milliseconds become fractional seconds. For example, 12500 ms gives 12.5 s, which falls
        // inside an ad running from 10 to 20 s.
        val secondsElapsed = elapsedTimeMs().toFloat() / 1000f
        val ad = findAd(adBreaksProvider.adsBreaks, secondsElapsed)
        if (ad == null) {
            Log2.trace(TAG, "[fireAdActionEvent] #ads; rejected (no ad found): %s", eventType)
            return
        }

        val adId = ad.adId
        if (adId == null) {
            Log2.trace(TAG, "[fireAdActionEvent] #ads; rejected (adId is null): %s", eventType)
            return
        }

        val event = findEvent(ad, eventType, secondsElapsed)
        if (event == null) {
            Log2.trace(TAG, "[fireAdActionEvent] #ads; rejected (no event found): %s", eventType)
            return
        }

        Log2.warn(
            TAG,
            "[fireActionEvent] #ads; fire adActionEvent[%s]; secondsElapsed: %s, event: TrackingEvent(id=%s, type=%s, startTime=%s, duration=%s, beaconUrls[%s])",
            adId, secondsElapsed, event.eventId, event.eventType, event.startTimeInSeconds, event.duration, event.beaconUrls?.size
        )
        // Each URL is dispatched separately under the ad's id. A null list sends nothing, even
        // though the fire line was already logged.
        event.beaconUrls?.forEach { url ->
            beaconDispatcher.fireBeacon(AdId(adId), eventType, url)
        }
    }
}
