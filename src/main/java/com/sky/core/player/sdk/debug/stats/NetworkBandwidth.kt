/*
 * Holds received and transmitted amounts with a time value. It derives combined, download and
 * upload rates by integer division, and each returns -1 when time is zero or negative.
 */
package com.sky.core.player.sdk.debug.stats

data class NetworkBandwidth(private val rxBps: Long, private val txBps: Long, private val time: Long) {
    val bandwidthBbps: Long
        get() {
            // Example: rx 3000, tx 1000 and time 3 give 1333, because the remainder is dropped.
            return if (time > 0) {
                (rxBps + txBps) / time
            } else {
                -1L
            }
        }
    val downloadBandwidthRxBps: Long
        get() {
            return if (time > 0) {
                rxBps / time
            } else {
                -1L
            }
        }
    val uploadBandwidthTxBps: Long
        get() {
            return if (time > 0) {
                txBps / time
            } else {
                -1L
            }
        }
}
