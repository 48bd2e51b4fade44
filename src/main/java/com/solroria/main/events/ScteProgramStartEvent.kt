package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

/**
 * Signals the start of a program marked by SCTE-35 data; built from the values of an [ScteEvent].
 */
data class ScteProgramStartEvent(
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
         * Copies every field of the source event positionally, so the constructor order here must
         * match the property order; swapping two same-typed fields such as duration and playhead
         * would compile silently.
         */
        fun create(data: ScteEvent): ScteProgramStartEvent{
            with(data) {
                return ScteProgramStartEvent(
                    playhead, withinAdBreak, assetId, caid, duration, id, scteInfo, segmentationTypeId
                )
            }
        }
    }
}
