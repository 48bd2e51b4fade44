/*
 * Forwards bandwidth meter samples to the EventSubscriptionManager as events, skipping any sample
 * whose value equals the last one forwarded. Bitrate and time-to-first-byte are tracked
 * separately, and each starts at -1, so a first sample of any value other than -1 passes.
 */
package com.comcast.helio.subscription

import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Bandwidth sample handler.
 */
class BandwidthEventListener(
    private val eventSubscriptionManager: EventSubscriptionManager
) : BandwidthMeter.EventListener {

    private var lastBitrate: Long = -1
    private var lastTtfb: Long = -1

    override fun onBandwidthSample(
        elapsedMs: Int,
        bytesTransferred: Long,
        bitrateEstimate: Long
    ) {
        // Only consecutive duplicates are suppressed: estimates 500, 500, 700, 500 emit 500, 700,
        // 500.
        if (lastBitrate == bitrateEstimate) {
            return
        }
        lastBitrate = bitrateEstimate
        eventSubscriptionManager.handleEvent(
            EstimatedBandwidthChangedEvent(
                elapsedMs,
                bytesTransferred,
                bitrateEstimate
            )
        )
    }

    // The served media3's BandwidthMeter.EventListener has no such callback, so nothing calls this yet.
    fun onTtfbSample(
        timeToFirstByteMs: Long
    ) {
        if (lastTtfb == timeToFirstByteMs) {
            return
        }
        lastTtfb = timeToFirstByteMs
        eventSubscriptionManager.handleEvent(
            EstimatedTtfbChangedEvent(
                timeToFirstByteMs
            )
        )
    }
}
