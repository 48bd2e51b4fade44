package com.solroria.hlsparserj.tags.media

import com.solroria.hlsparserj.tags.TagInfo

/**
 * A segment as announced by its EXTINF tag: duration (seconds) and title.
 */
class ExtInf(
    val duration: Float?,
    val title: String?,
    uri: String?,
    tags: List<TagInfo>?,
    discontinuity: Boolean,
    pdt: Long?,
    startTime: Float?,
    scte35: SCTE35?,
    cue: Cue?,
    breakElapsed: Float?,
    caid: String?
) : Segment(uri, tags, discontinuity, pdt, startTime, scte35, cue, breakElapsed, caid)
