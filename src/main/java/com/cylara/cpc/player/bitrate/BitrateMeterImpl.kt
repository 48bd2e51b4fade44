/*
 * Adapts an ExoPlayer DefaultBandwidthMeter to the BitrateMeter interface, forwarding each
 * bandwidth sample to registered listeners. initialize must run before getBitrateEstimate. It
 * takes the meter from the supplied lambda and subscribes through a main-looper Handler, so
 * samples arrive on the main thread.
 */
package com.cylara.cpc.player.bitrate

import android.os.Handler
import android.os.Looper

import app.logging.Log2
import com.cylara.cpc.player.bitrate.BitrateMeter.Listener

import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

class BitrateMeterImpl(
    private val getBandwidthMeter: () -> DefaultBandwidthMeter?
) : BitrateMeter, BandwidthMeter.EventListener {

    /**
     * Calling getBitrateEstimate before initialize throws UninitializedPropertyAccessException,
     * because this lateinit property is still unset.
     */
    private lateinit var bandwidthMeter: DefaultBandwidthMeter

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Duplicates are kept, so a listener added twice is notified twice, and one `-=` removes only
     * one occurrence.
     */
    private val listeners = arrayListOf<Listener>()

    override fun addListener(listener: Listener) {
        debug("[addListener] listener: %s", listener)
        listeners += listener
    }

    override fun getBitrateEstimate(): Long {
        return bandwidthMeter.bitrateEstimate
    }

    override fun initialize() {
        debug("[initialize] no args")
        // A null supplier result throws IllegalStateException and leaves any previously stored
        // meter in place.
        val meter = checkNotNull(getBandwidthMeter()) { "bandwidthMeter must not be null" }
        // Re-register so repeated initialization does not add a second listener
        meter.removeEventListener(this)
        meter.addEventListener(handler, this)
        bandwidthMeter = meter
    }

    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        debug(
            "[onBandwidthSample] elapsedMs: %s, bytesTransferred: %s, bitrateEstimate: %s",
            elapsedMs, bytesTransferred, bitrateEstimate
        )
        for (listener in listeners) {
            listener.onBitrateSample(elapsedMs, bytesTransferred, bitrateEstimate)
        }
    }

    override fun removeListener(listener: Listener) {
        debug("[removeListener] listener: %s", listener)
        listeners -= listener
    }

    companion object {

        private const val TAG = "BitrateMeter"

        private fun debug(s: String, vararg os: Any?) = Log2.debug(TAG, s, *os)
    }
}
