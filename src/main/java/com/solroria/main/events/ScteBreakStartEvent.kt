/*
 * Gives a generic ScteEvent its own type for a break start; create copies all eight fields
 * unchanged.
 */
package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

data class ScteBreakStartEvent(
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
        fun create(data: ScteEvent): ScteBreakStartEvent {
            // Arguments are positional: playhead and duration are both Float?, so a reordered
            // constructor would still compile but swap their values.
            return ScteBreakStartEvent(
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
