/*
 * Holds the fields of one SCTE-35 event; only id and scteInfo are required, and every other field
 * may be null.
 */
package com.solroria.main.events

import com.solroria.androidadinsertion.model.CAID
import com.solroria.scte35.SpliceInfoSection

data class ScteEvent(
    val playhead: Float?,
    val withinAdBreak: Boolean?,
    val assetId: String?,
    val caid: CAID?,
    val duration: Float?,
    val id: String,
    val scteInfo: SpliceInfoSection,
    val segmentationTypeId: Int?
)
