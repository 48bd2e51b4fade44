/*
 * Holds the fields of an SCTE break end, mostly nullable, and builds itself from a ScteEvent by
 * copying each field across.
 */
package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

data class ScteBreakEndEvent(val playhead: Float?,
                             val withinAdBreak: Boolean?,
                             val assetId: String?,
                             val caid: CAID?,
                             val duration: Float?,
                             val id: String,
                             val scteInfo: SpliceInfoSection,
                             val segmentationTypeId: Int?) {

    companion object {

        /**
         * Arguments are passed by position, so any reordering of the constructor parameters must
         * be matched here. Otherwise same-typed fields such as playhead and duration could be
         * swapped without error.
         */
        fun create(data: ScteEvent) = ScteBreakEndEvent(
            data.playhead,
            data.withinAdBreak,
            data.assetId,
            data.caid,
            data.duration,
            data.id,
            data.scteInfo,
            data.segmentationTypeId)
    }
}
