package com.sky.core.player.sdk.debug.stats

import android.os.Debug

/**
 * The size of the native heap and how much of it is allocated, in bytes.
 */
interface HeapSizeProvider {
    fun getNativeHeapSize(): Long

    fun getNativeHeapAllocatedSize(): Long
}

class DefaultHeapSizeProvider : HeapSizeProvider {
    override fun getNativeHeapSize(): Long = Debug.getNativeHeapSize()

    override fun getNativeHeapAllocatedSize(): Long = Debug.getNativeHeapAllocatedSize()
}
