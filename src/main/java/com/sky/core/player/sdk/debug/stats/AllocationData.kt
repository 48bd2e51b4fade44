/*
 * Immutable snapshot of five memory allocation and cache byte counts.
 */
package com.sky.core.player.sdk.debug.stats

data class AllocationData(val totalBytesAllocated: Int, val totalBytesReserved : Int, val cacheSizeInBytes: Int, val totalBytesInMemory: Int, val totalBytesInCache: Int) : Data()
