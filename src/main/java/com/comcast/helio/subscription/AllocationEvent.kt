/*
 * Event carrying allocator and cache byte totals, plus the share of reserved bytes held in memory.
 */
package com.comcast.helio.subscription

data class AllocationEvent(
    var totalBytesAllocated: Int,
    var totalBytesReserved: Int,
    var cacheSizeInBytes: Int,
    var totalBytesInMemory: Int,
    var totalBytesInCache: Int,
) : Event() {

    /**
     * A zero cache size gives 100 before reserved is checked; 300 in memory of 1200 reserved gives
     * 25.
     */
    fun memoryAllocationPercentage(): Float {
        return if (cacheSizeInBytes == 0) {
            100f
        } else if (totalBytesReserved == 0) {
            0f
        } else {
            totalBytesInMemory * 100f / totalBytesReserved
        }
    }

}
