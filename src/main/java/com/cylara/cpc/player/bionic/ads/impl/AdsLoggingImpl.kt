/*
 * Writes ad diagnostic lines tagged with a logging session id, but only when enabled. start stores
 * the session id and stop clears it. Between those calls, each log method writes one debug or info
 * line prefixed with that id. Outside them it writes only a trace note and drops the message. With
 * enabled false, every method returns at once, start included.
 */
package com.cylara.cpc.player.bionic.ads.impl

import app.logging.Log2
import com.cylara.cpc.player.bionic.ads.AdsLogging
import java.util.concurrent.atomic.AtomicReference

/**
 * This defaults to false, so an instance built without arguments never logs anything.
 */
class AdsLoggingImpl(private val enabled: Boolean = false) : AdsLogging {

    companion object {
        private const val TAG = "Bionic-Ads-Logging"
    }

    /**
     * This is null until start and after stop. It is an AtomicReference so that a session id set
     * on one thread is seen by log calls on another.
     */
    private val awsSessionIdRef = AtomicReference<String>()

    override fun logDiscontinuity() {
        if (!enabled) {
            return
        }
        // Every log method has the same gate: with no session, no ads line is written, only a
        // trace note.
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logDiscontinuity] rejected (awsSessionId is null)")
            return
        }
        Log2.debug(TAG, "[Bionic Ads] Discontinuity | %s", loggingSessionId)
    }

    override fun logStreamURL(streamURL: String) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logStreamURL] rejected (awsSessionId is null); streamURL: %s", streamURL)
            return
        }
        Log2.debug(TAG, "[Bionic Ads] StreamURL | %s | %s", loggingSessionId, streamURL)
    }

    override fun logTrackingEvent(eventType: String, beaconUrl: String) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logTrackingEvent] rejected (awsSessionId is null); eventType: %s, beaconUrl: %s", eventType, beaconUrl)
            return
        }
        Log2.debug(TAG, "[Bionic Ads] TrackingEvent | %s | %s | %s", loggingSessionId, eventType, beaconUrl)
    }

    /**
     * Failures are written at info level, unlike the debug level used for ordinary events.
     */
    override fun logTrackingEventFailure(eventType: String, beaconUrl: String, failure: Throwable) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logTrackingEvent] rejected (awsSessionId is null); eventType: %s, beaconUrl: %s, failure: %s", eventType, beaconUrl, failure)
            return
        }
        Log2.info(TAG, "[Bionic Ads] TrackingEventFailure | %s | %s | %s | %s", loggingSessionId, eventType, beaconUrl, failure)
    }

    override fun logTrackingURL(trackingURL: String) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logTrackingURL] rejected (awsSessionId is null); trackingURL: %s", trackingURL)
            return
        }
        Log2.debug(TAG, "[Bionic Ads] TrackingURL | %s | %s", loggingSessionId, trackingURL)
    }

    /**
     * This writes the same info-level failure line, but without an event type or URL.
     */
    override fun logTrackingURLFailure(failure: Throwable) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logTrackingURLFailure] rejected (awsSessionId is null); failure: %s", failure)
            return
        }
        Log2.info(TAG, "[Bionic Ads] TrackingURLFailure | %s | %s", loggingSessionId, failure)
    }

    override fun logTrackingURLResponse(trackingURLResponse: String) {
        if (!enabled) {
            return
        }
        val loggingSessionId = awsSessionIdRef.get() ?: run {
            Log2.trace(TAG, "[logTrackingURLResponse] rejected (awsSessionId is null); trackingURLResponse: %s", trackingURLResponse)
            return
        }
        Log2.debug(TAG, "[Bionic Ads] TrackingURLResponse | %s | %s", loggingSessionId, trackingURLResponse)
    }

    /**
     * A second start replaces the stored id without needing stop first.
     */
    override fun start(awsSessionId: String) {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[start] awsSessionId: %s", awsSessionId)
        awsSessionIdRef.set(awsSessionId)
    }

    override fun stop() {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[stop] awsSessionId: %s", awsSessionIdRef.get())
        // After this, log calls are dropped until start is called again.
        awsSessionIdRef.set(null)
    }
}
