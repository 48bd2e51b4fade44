/*
 * Holds total and used amounts, and free and percentage are computed on each read. A zero total
 * gives NaN or infinity.
 */
package com.sky.core.player.sdk.debug.stats

data class MemoryInfo(
    val total: Long,
    val used: Long,
) {
    val free: Long get() = total - used
    val percentage: Float get() = 100f * used / total
}
