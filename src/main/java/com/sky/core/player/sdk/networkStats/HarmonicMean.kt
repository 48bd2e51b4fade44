/*
 * Keeps a sliding window of at most maxSize positive values with a running sum of their
 * reciprocals, so the harmonic mean is cheap to read once at least minSize values are held.
 */
package com.sky.core.player.sdk.networkStats

internal class HarmonicMean(private val minSize: Int, private val maxSize: Int) {
    private val values = mutableListOf<Long>()
    // sum of the reciprocals of the kept values
    private var sum = 0.0

    fun add(value: Long)  = synchronized(values) {
        if (value <= 0) return@synchronized
        if (values.size == maxSize) {
            val removedValue = values.removeFirst()
            sum -= 1.0 / removedValue
        }
        values.add(value)
        sum += 1.0 / value.toDouble()
    }

    fun calculate(): Long? {
        synchronized(values) {
            if (values.size < minSize) return null
            // Count divided by the reciprocal sum: values 2 and 6 give 2 / (0.5 + 0.1667) = 3.
            return (values.size / sum).toLong()
        }
    }

    fun reset() {
        synchronized(values) {
            values.clear()
            sum = 0.0
        }
    }
}
