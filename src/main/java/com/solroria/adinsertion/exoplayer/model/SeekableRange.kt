package com.solroria.adinsertion.exoplayer.model

/**
 * Model to describe the seekable range of an exoplayer.
 */
data class SeekableRange(val start: Float, val end: Float)
