/*
 * Buffer level, min, max and memory-limited buffer durations in milliseconds.
 */
package com.sky.core.player.sdk.debug.stats

data class BufferHealthData(
    val bufferInMs: Long,
    val minBufferInMs: Long,
    val maxBufferInMs: Long,
    val limitedBufferInMs: Long
) : Data()
