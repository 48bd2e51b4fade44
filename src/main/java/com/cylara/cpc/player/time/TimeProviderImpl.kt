/*
 * Supplies the current time in milliseconds, corrected by an NTP offset once SntpClient reports
 * success. Until then, or after a failure, it uses the device wall clock instead.
 */
package com.cylara.cpc.player.time

import android.os.SystemClock
import app.logging.Log2
import androidx.media3.exoplayer.util.SntpClient
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

class TimeProviderImpl : TimeProvider, SntpClient.InitializationCallback {
    private val elapsedRealtimeOffsetMs = AtomicLong(TIME_UNSET)

    init {
        SntpClient.initialize(null, this)
    }

    override fun now(): Long {
        val offset = elapsedRealtimeOffsetMs.get()
        // The offset plus elapsedRealtime gives NTP-aligned time that does not shift when the user
        // changes the device clock.
        return if (offset == TIME_UNSET) System.currentTimeMillis() else offset + SystemClock.elapsedRealtime()
    }

    override fun onInitialized() {
        val offset = SntpClient.getElapsedRealtimeOffsetMs()
        Log2.warn(TAG, "[initializeNtp] #ntp; succeed: %s", offset)
        // The atomic field lets now() read the offset without locking, whichever thread delivers
        // this callback.
        elapsedRealtimeOffsetMs.set(offset)
    }

    override fun onInitializationFailed(e: IOException) {
        // On failure the offset stays unset, so now() keeps returning System.currentTimeMillis().
        Log2.info(TAG, "[initializeNtp] #ntp; failed: %s", e)
    }

    private companion object {
        const val TAG = "TimeProvider"

        // Marks an offset that has not been received from NTP yet.
        const val TIME_UNSET = -9223372036854775807L
    }
}
