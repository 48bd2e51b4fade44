/*
 * Declares a bitrate estimator whose listeners receive each sample's elapsed time, byte count and
 * current estimate.
 */
package com.cylara.cpc.player.bitrate

interface BitrateMeter {

    interface Listener {
        fun onBitrateSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun getBitrateEstimate(): Long

    fun initialize()

}
