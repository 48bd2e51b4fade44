/*
 * Builds a MemoryData snapshot on each collect call. System figures come from ActivityManager,
 * Java heap figures come from Runtime, and native heap figures come from the heap size provider.
 * It keeps no state between calls.
 */
package com.sky.core.player.sdk.debug.stats

import android.app.ActivityManager
import android.content.Context

class MemoryDataCollector(
    context: Context,
    private val heapSizeProvider: HeapSizeProvider = DefaultHeapSizeProvider(),
) : DataCollector<MemoryData> {
    private val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val runtime = Runtime.getRuntime()

    override suspend fun collect(): MemoryData {
        val systemMemInfo = ActivityManager.MemoryInfo().also {
            activityManager.getMemoryInfo(it)
        }
        val systemTotal = systemMemInfo.totalMem
        // Used memory is whatever is not reported as available, so 8000 total and 3000 available
        // give 5000 used.
        val systemUsed = systemTotal - systemMemInfo.availMem

        // This is the heap the runtime currently holds, not its maximum size.
        val allocatedTotal = runtime.totalMemory()
        val allocatedUsed = allocatedTotal - runtime.freeMemory()

        // These values come from the injected provider, which is DefaultHeapSizeProvider when none
        // is given.
        val nativeHeapSize = heapSizeProvider.getNativeHeapSize()
        val nativeHeapAllocatedSize = heapSizeProvider.getNativeHeapAllocatedSize()

        return MemoryData(system = MemoryInfo(total = systemTotal, used = systemUsed),
            java = MemoryInfo(total = allocatedTotal, used = allocatedUsed),
            native = MemoryInfo(total = nativeHeapSize, used = nativeHeapAllocatedSize))
    }

    override fun tag(): String = TAG

    private companion object {
        const val TAG = "mem"
    }
}
