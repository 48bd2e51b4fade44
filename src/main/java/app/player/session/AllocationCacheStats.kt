/*
 * Mutable byte, count and rate counters, all starting at zero.
 */
package app.player.session

data class AllocationCacheStats(
    var bytes: Long = 0,
    var count: Long = 0,
    var mbps: Long = 0,
)
