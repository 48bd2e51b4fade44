package com.solroria.main.scte35

import com.solroria.common.time.ReTime
import com.solroria.hlsparserj.tags.media.Segment
import com.solroria.scte35.SpliceInfoSection

/**
 * An SCTE-35 message found in a media playlist: the segment that carries it, its decoded splice
 * section and the segment's start time on the playlist timeline.
 */
data class ScteTagInfo(
    val tag: Segment,
    val splice: SpliceInfoSection,
    val startTime: ReTime
)
