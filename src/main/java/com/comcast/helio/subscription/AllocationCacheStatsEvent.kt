/*
 * Event carrying separate cache statistics for reads and for writes.
 */
package com.comcast.helio.subscription

data class AllocationCacheStatsEvent(
    val read: AllocationCacheStats,
    val write: AllocationCacheStats,

) : Event()
