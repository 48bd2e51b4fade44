/*
 * Implements every AepTracker method as a call that only writes an error-level line to the Android
 * log, so tracking calls made without a real tracker show up in the log without crashing. Nothing
 * is stored, forwarded or kept as state, so call order does not matter and repeated calls simply
 * log again.
 */
package com.cylara.aep

import android.util.Log
import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

/**
 * Writes through android.util.Log directly rather than through Log2, and all messages share one
 * tag. Each message names the method that was called, though for the ad-complete, ad-break and
 * chapter-complete methods it uses a different method name than the override.
 */
internal class NoopAepTracker : AepTracker {
    override fun trackComplete() {
        Log.e("AepTrackingNoop Adobe", "trackComplete: aepTracking was not initialized")
    }

    override fun onAdStart(aepAd: AepAd) {
        Log.e("AepTrackingNoop Adobe", "onAdStart: aepTracking was not initialized")
    }

    override fun trackBufferStart() {
        Log.e("AepTrackingNoop Adobe", "trackBufferStart: aepTracking was not initialized")
    }

    override fun trackBufferComplete() {
        Log.e("AepTrackingNoop Adobe", "trackBufferComplete: aepTracking was not initialized")
    }

    /**
     * The errorId is not included in the message, so the error itself is lost.
     */
    override fun trackError(errorId: String) {
        Log.e("AepTrackingNoop Adobe", "trackError: aepTracking was not initialized")
    }

    override fun initialize(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    ) {
        // Even initialize only logs; it keeps no metadata, so every later call on this instance
        // still reaches this class and logs again.
        Log.e("AepTrackingNoop Adobe", "initialize: aepTracking was not initialized")
    }

    override fun trackSessionStart(durationInSeconds: Double) {
        Log.e("AepTrackingNoop Adobe", "trackSessionStart: aepTracking was not initialized")
    }

    override fun onAdComplete() {
        Log.e("AepTrackingNoop Adobe", "onAdEnd: aepTracking was not initialized")
    }

    override fun onChapterStart(aepChapter: AepChapter) {
        Log.e("AepTrackingNoop Adobe", "onChapterStart: aepTracking was not initialized")
    }

    override fun update(
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata,
    ) {
        // Like initialize, update discards both metadata arguments.
        Log.e("AepTrackingNoop Adobe", "update: aepTracking was not initialized")
    }

    override fun updateCurrentPlayhead(time: Double) {
        Log.e("AepTrackingNoop Adobe", "updateCurrentPlayhead: aepTracking was not initialized")
    }

    override fun trackSessionEnd() {
        Log.e("AepTrackingNoop Adobe", "trackSessionEnd: aepTracking was not initialized")
    }

    override fun onAdBreakStart(aepAdBreak: AepAdBreak) {
        Log.e("AepTrackingNoop Adobe", "onAdBreakInstanceStart: aepTracking was not initialized")
    }

    override fun trackPlay() {
        Log.e("AepTrackingNoop Adobe", "trackPlay: aepTracking was not initialized")
    }

    override fun onChapterComplete() {
        Log.e("AepTrackingNoop Adobe", "onChapterEnd: aepTracking was not initialized")
    }

    override fun onAdBreakComplete() {
        Log.e("AepTrackingNoop Adobe", "onAdBreakInstanceComplete: aepTracking was not initialized")
    }

    override fun trackPause() {
        Log.e("AepTrackingNoop Adobe", "trackPause: aepTracking was not initialized")
    }
}
