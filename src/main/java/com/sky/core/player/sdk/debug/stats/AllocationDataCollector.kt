/*
 * Keeps the latest allocation figures pushed through onAllocationChanged and returns them as an
 * AllocationData snapshot whenever collect is called. Every value reads 0 until the first
 * callback, and each callback replaces all five values at once, while collect only copies the
 * stored fields.
 */
package com.sky.core.player.sdk.debug.stats

class AllocationDataCollector : DataCollector<AllocationData> {

    private var totalBytesAllocated: Int = 0
    private var totalBytesReserved: Int = 0
    private var cacheSizeInBytes: Int = 0
    private var totalBytesInMemory: Int = 0
    private var totalBytesInCache: Int = 0
    override suspend fun collect(): AllocationData {
        return AllocationData(totalBytesAllocated, totalBytesReserved, cacheSizeInBytes, totalBytesInMemory, totalBytesInCache)
    }

    override fun onAllocationChanged(
        totalBytesAllocated: Int,
        totalBytesReserved: Int,
        cacheSizeInBytes: Int,
        totalBytesInMemory: Int,
        totalBytesInCache: Int
    ) {
        this.totalBytesAllocated = totalBytesAllocated
        this.totalBytesReserved = totalBytesReserved
        this.cacheSizeInBytes = cacheSizeInBytes
        this.totalBytesInMemory = totalBytesInMemory
        this.totalBytesInCache = totalBytesInCache
    }

    private companion object {
        const val TAG = "alloc"
    }

    /**
     * Returns the fixed label "alloc" for this collector.
     */
    override fun tag(): String {
        return TAG
    }
}
