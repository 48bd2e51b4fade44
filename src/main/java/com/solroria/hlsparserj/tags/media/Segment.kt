package com.solroria.hlsparserj.tags.media

import com.solroria.hlsparserj.tags.TagInfo

/**
 * A media segment: its URI and the tags before it, with what those tags say about it.
 * pdt is the segment's program date-time in epoch milliseconds (carried on from the last
 * EXT-X-PROGRAM-DATE-TIME), startTime its start in seconds from the playlist's first segment.
 */
open class Segment(
    val uri: String?,
    val tags: List<TagInfo>?,
    val discontinuity: Boolean,
    val pdt: Long?,
    val startTime: Float?,
    val scte35: SCTE35?,
    val cue: Cue?,
    val breakElapsed: Float?,
    val caid: String?
)
