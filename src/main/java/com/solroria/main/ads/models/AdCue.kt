/*
 * Describes an ad break in the stream by its identifiers, SCTE-35 data, preroll flag and timing,
 * with count, duration and time range mutable. Cues sort by the start of their time range,
 * ascending.
 */
package com.solroria.main.ads.models

import com.solroria.androidadinsertion.model.CAID
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.TimeRange
import com.solroria.hlsparserj.tags.media.SCTE35
import com.solroria.scte35.SpliceDescriptor

interface AdCue : Comparable<AdCue> {
    companion object {
        const val PRE_START = "start"
        /**
         * This is the half-width of the offset match window: ±5000 ms, so the window spans 10
         * seconds.
         */
        val OFFSET_RANGE = MilliSeconds(5000)
    }

    val assetId: String?
    val caid: CAID?
    val elapsed: ReTime
    val id: String
    val index: Int
    val pdt: ReTime
    val preroll: Boolean
    val scteDuration: ReTime
    val scteTag: SCTE35?
    val segmentIdx: Int
    val spliceDescriptor: SpliceDescriptor?

    var count: Int?
    var duration: ReTime
    var timeRange: TimeRange

    override fun compareTo(other: AdCue): Int {
        return timeRange.start.compareTo(other.timeRange.start)
    }
}
