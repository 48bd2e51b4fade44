/*
 * Mutable byte, count and Mbps totals, printed like "512 bytes (3), 8 Mbps".
 */
package com.comcast.helio.subscription

data class AllocationCacheStats(var bytes: Long, var count: Long, var mbps: Long) {
    override fun toString(): String {
        return "$bytes bytes ($count), $mbps Mbps"
    }
}
