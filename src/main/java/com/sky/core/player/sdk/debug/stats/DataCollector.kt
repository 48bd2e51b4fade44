package com.sky.core.player.sdk.debug.stats

import com.sky.core.player.sdk.debug.VideoDebugEventListener

/**
 * Collects one kind of [Data] sample for the debug stats, identified by [tag].
 */
interface DataCollector<T : Data> : VideoDebugEventListener {
    /**
     * Defaults to true; collectors override it when the platform cannot provide the data.
     */
    fun isSupported(): Boolean = true
    fun tag(): String
    suspend fun collect(): T
}
