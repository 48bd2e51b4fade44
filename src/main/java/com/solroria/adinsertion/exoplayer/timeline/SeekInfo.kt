package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime

/**
 * Where a seek lands: the window and the position inside it.
 */
data class SeekInfo(
    val windowIndex: Int,
    val positionInWindow: ReTime
)
