/*
 * Implements AepTracking without sending anything: nearly every lifecycle, ad, chapter and
 * playhead call only writes an error-level log entry under one shared tag saying tracking was not
 * initialized. getSdkVersion still returns a real value, and setProfileConfig does nothing at all.
 * The class keeps no state, so calls may arrive in any order or repeat without effect beyond the
 * log.
 */
package aep.tracking

import android.util.Log
import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

class AepTrackingNoop : AepTracking {
    /**
     * Delegates to AboutOverlay, so the version is reported even though no tracking takes place.
     */
    override fun getSdkVersion(): String {
        return AboutOverlay.sdkVersion()
    }

    override fun initialize(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata) {
        Log.e("AepTrackingNoop Adobe", "initialize: aepTracking was not initialized")
    }

    override fun update(mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata) {
        Log.e("AepTrackingNoop Adobe", "update: aepTracking was not initialized")
    }

    /**
     * Drops the map silently and writes no log entry, unlike the other methods.
     */
    override fun setProfileConfig(profileConfig: Map<String, Any>) {
        // nothing
    }

    override fun trackSessionStart(startPosition: Double) {
        Log.e("AepTrackingNoop Adobe", "trackSessionStart: aepTracking was not initialized")
    }

    override fun trackSessionEnd() {
        Log.e("AepTrackingNoop Adobe", "trackSessionEnd: aepTracking was not initialized")
    }

    override fun trackComplete() {
        Log.e("AepTrackingNoop Adobe", "trackComplete: aepTracking was not initialized")
    }

    override fun trackPause() {
        Log.e("AepTrackingNoop Adobe", "trackPause: aepTracking was not initialized")
    }

    override fun trackPlay() {
        Log.e("AepTrackingNoop Adobe", "trackPlay: aepTracking was not initialized")
    }

    override fun trackBufferStart() {
        Log.e("AepTrackingNoop Adobe", "trackBufferStart: aepTracking was not initialized")
    }

    override fun trackBufferComplete() {
        Log.e("AepTrackingNoop Adobe", "trackBufferComplete: aepTracking was not initialized")
    }

    /**
     * The errorId is not written to the log, so the entry cannot tell which error was reported.
     */
    override fun trackError(errorId: String) {
        Log.e("AepTrackingNoop Adobe", "trackError: aepTracking was not initialized")
    }

    override fun onAdBreakInstanceStart(aepAdBreak: AepAdBreak) {
        Log.e(
            "AepTrackingNoop Adobe",
            "onAdBreakInstanceStart: aepTracking was not initialized"
        )
    }

    /**
     * The logged text reads onAdBreakInstanceComplete, so a log search for the method name
     * onAdBreakComplete will not match it.
     */
    override fun onAdBreakComplete() {
        Log.e(
            "AepTrackingNoop Adobe",
            "onAdBreakInstanceComplete: aepTracking was not initialized"
        )
    }

    override fun onAdStart(aepAd: AepAd) {
        Log.e("AepTrackingNoop Adobe", "onAdStart: aepTracking was not initialized")
    }

    override fun onAdEnd() {
        Log.e("AepTrackingNoop Adobe", "onAdEnd: aepTracking was not initialized")
    }

    override fun onChapterStart(aepChapter: AepChapter) {
        Log.e("AepTrackingNoop Adobe", "onChapterStart: aepTracking was not initialized")
    }

    override fun onChapterEnd() {
        Log.e("AepTrackingNoop Adobe", "onChapterEnd: aepTracking was not initialized")
    }

    /**
     * Writes one log entry per call, so a caller that reports the playhead repeatedly produces one
     * entry each time.
     */
    override fun updateCurrentPlayhead(value: Double) {
        Log.e(
            "AepTrackingNoop Adobe",
            "updateCurrentPlayhead: aepTracking was not initialized"
        )
    }
}
