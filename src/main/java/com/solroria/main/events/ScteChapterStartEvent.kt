/*
 * Gives a generic ScteEvent its own type for a chapter start; create maps it field for field.
 */
package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

data class ScteChapterStartEvent(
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
        fun create(data: ScteEvent): ScteChapterStartEvent {
            // Because every field is copied, two results compare equal as data classes when their
            // source events held equal fields.
            return ScteChapterStartEvent(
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
