package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime

/**
 * Wraps timing for an exoplayer.
 */
data class ExoTimeWrapper(
    /**
     * The exoplayer current position.
     */
    val currentExoPosition: ReTime,

    /**
     * The current buffer position.
     */
    val currentExoBufferedPosition: ReTime,

    /**
     * The total duration of buffer.
     */
    val totalExoBuffer: ReTime,

    /**
     * The exoplayer duration.
     */
    val exoDuration: ReTime
)
