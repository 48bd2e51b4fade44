/*
 * Holds one ad cue taken from an SCTE-35 playlist tag: its id, cue and segment indexes, timing
 * values, and the optional tag, splice descriptor, CAID and asset id.
 */
package com.solroria.main.ads.models

import com.solroria.androidadinsertion.model.CAID
import com.solroria.common.time.ReTime
import com.solroria.common.time.TimeRange
import com.solroria.hlsparserj.tags.media.SCTE35
import com.solroria.scte35.SpliceDescriptor

/**
 * As a data class, equals and hashCode include the var fields, so changing them changes equality.
 */
data class ScteAdCue(
    override val id: String,
    override val index: Int,
    override val segmentIdx: Int,
    override val preroll: Boolean = false,
    override var duration: ReTime,
    override val scteDuration: ReTime,
    override val pdt: ReTime,
    override val elapsed: ReTime,
    override var timeRange: TimeRange,
    override val scteTag: SCTE35?,
    override val spliceDescriptor: SpliceDescriptor?,
    override val caid: CAID?,
    override val assetId: String?,
    override var count: Int?
) : AdCue
