/*
 * Turns a stream of ad playback events into ordered start, quartile and end callbacks on one
 * listener. analyze compares each event's break and instance ids with the last ones it stored, so
 * the first event of a new break or instance fires that start callback before any phase callback
 * for the same event. A Complete event ends the instance and, when it is the last of its break,
 * the break too, clearing the stored state so later events start fresh. The base time set through
 * onAdsBaseTimeDefined only shifts the dates written to the log.
 */
package com.cylara.cpc.player.ads

import app.logging.Log2
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class AdsPlaybackAnalyzer(private val listener: AdsPlaybackListener) {

    /**
     * Epoch milliseconds added to event offsets to build logged dates; stays 0 until
     * onAdsBaseTimeDefined is called.
     */
    private val adsBaseTimeMs = AtomicLong()
    /**
     * Last break and instance seen; null before the first event and again after each one ends.
     */
    private val ongoingAdBreak: AtomicReference<AdBreak?> = AtomicReference()
    private val ongoingAdInstance: AtomicReference<AdInstance?> = AtomicReference()
    private val isAdPlaying: AtomicBoolean = AtomicBoolean(false)

    fun analyze(event: AdPlaybackEvent, secondsElapsed: Float) {
        val adBreak = this.ongoingAdBreak.get()
        val adInstance = this.ongoingAdInstance.get()
        val isAdPlaying = event.isAdPlaying()
        val eventTime = event.eventStartTimeInSeconds
        val eventDate = Date(adsBaseTimeMs.get() + event.eventStartTimeInMillis)
        val currentPlayhead = Date(event.currentPlayheadTimeInMs)
        Log2.debug( TAG, "[analyze] #ads; secondsElapsed: %s, eventAlias: %s, eventStartTimeInSeconds: %s, isAdPlaying: %s, ongoing: (%s - %s), adBreakId: %s, adId: %s, eventDate: %s, currentPlayheadTime: %s", secondsElapsed, event.alias, eventTime, isAdPlaying, adBreak?.id, adInstance?.id, event.adBreak.id, event.adInstance.id, eventDate, currentPlayhead )
        //AdBreakStart
        if (adBreak?.id != event.adBreak.id) {
            val adBreakDate = Date(adsBaseTimeMs.get() + event.adBreak.startTimeInMillis)
            Log2.verbose(TAG, "[analyze] #ads; AdBreakStart; adBreakId: %s, adBreakStartDate: %s, currentPlayheadTime: %s", event.adBreak.id, adBreakDate, currentPlayhead)
            this.ongoingAdBreak.set(event.adBreak)
            listener.onAdBreakStart(event, secondsElapsed)
        }
        //AdInstanceStart
        if (adInstance?.id != event.adInstance.id) {
            val adStartDate = Date(adsBaseTimeMs.get() + event.adInstance.startTimeInMillis)
            Log2.verbose(TAG, "[analyze] #ads; AdInstanceStart; adBreakId: %s, adId: %s, adStartDate: %s, currentPlayheadTime: %s", event.adBreak.id, event.adInstance.id, adStartDate, currentPlayhead)
            this.ongoingAdInstance.set(event.adInstance)
            listener.onAdInstanceStart(event, secondsElapsed)
        }
        //AdInstanceFirstQuartile
        if (event.eventType is AdPlayback.FirstQuartile) {
            Log2.verbose(TAG, "[analyze] #ads; AdInstanceFirstQuartile; adBreakId: %s, adId: %s, eventDate: %s, currentPlayheadTime: %s", event.adBreak.id, event.adInstance.id, eventDate, currentPlayhead)
            listener.onAdInstanceFirstQuartile(event, secondsElapsed)
        }
        //AdInstanceMidpoint
        if (event.eventType is AdPlayback.Midpoint) {
            Log2.verbose(TAG, "[analyze] #ads; AdInstanceMidpoint; adBreakId: %s, adId: %s, eventDate: %s, currentPlayheadTime: %s", event.adBreak.id, event.adInstance.id, eventDate, currentPlayhead)
            listener.onAdInstanceMidpoint(event, secondsElapsed)
        }
        //AdInstanceThirdQuartile
        if (event.eventType is AdPlayback.ThirdQuartile) {
            Log2.verbose(TAG, "[analyze] #ads; AdInstanceThirdQuartile; adBreakId: %s, adId: %s, eventDate: %s, currentPlayheadTime: %s", event.adBreak.id, event.adInstance.id, eventDate, currentPlayhead)
            listener.onAdInstanceThirdQuartile(event, secondsElapsed)
        }
        // AdInstanceEnd + AdBreakEnd
        if (event.eventType is AdPlayback.Complete) {
            val adStartDate = Date(adsBaseTimeMs.get() + event.adInstance.stopTimeInMillis)
            Log2.verbose(TAG, "[analyze] #ads; AdInstanceEnd; adBreakId: %s, adId: %s, adStopDate: %s, currentPlayheadTime: %s", event.adBreak.id, event.adInstance.id, adStartDate, currentPlayhead)
            listener.onAdInstanceEnd(event, secondsElapsed)
            // Cleared so the next instance in the same break always gets its own start callback.
            ongoingAdInstance.set(null)
            // The break ends only after its last instance completes; otherwise the stored break is
            // kept, so the next instance does not restart it.
            if (event.hasLastAd()) {
                Log2.verbose(TAG, "[analyze] #ads; AdBreakEnd; adBreakId: %s", event.adBreak.id)
                listener.onAdBreakEnd(event, secondsElapsed)
                ongoingAdBreak.set(null)
            }
        }
        // Set last, so isAdPlaying() still reports the previous event's state while the listener
        // callbacks above run.
        this.isAdPlaying.set(isAdPlaying)
    }

    fun isAdPlaying(): Boolean = isAdPlaying.get()

    /**
     * Changes only dates computed for later log lines; nothing already analyzed is recomputed.
     */
    fun onAdsBaseTimeDefined(adsBaseTime: Long) {
        Log2.warn(TAG, "[onAdsBaseTimeDefined] adsBaseTimeMs: %s, adsBaseTime: %s", adsBaseTime, Date(adsBaseTime))
        this.adsBaseTimeMs.set(adsBaseTime)
    }

    companion object {
        private const val TAG = "AdsPlaybackAnalyzer"
    }
}
