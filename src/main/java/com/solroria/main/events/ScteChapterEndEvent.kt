/*
 * Gives a generic ScteEvent its own type for a chapter end, built by create from the same eight
 * fields.
 */
package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

data class ScteChapterEndEvent(
    val playhead: Float?,
    val withinAdBreak: Boolean?,
    val assetId: String?,
    val caid: CAID?,
    val duration: Float?,
    val id: String,
    val scteInfo: SpliceInfoSection,
    val segmentationTypeId: Int?
) {
    companion object {
        /**
         * No field is checked or changed, so a null playhead, duration or caid passes through as
         * null.
         */
        fun create(data: ScteEvent): ScteChapterEndEvent {
            return ScteChapterEndEvent(
                data.playhead,
                data.withinAdBreak,
                data.assetId,
                data.caid,
                data.duration,
                data.id,
                data.scteInfo,
                data.segmentationTypeId
            )
        }
    }
}
