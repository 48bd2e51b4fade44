/*
 * Pairs the optional CAID and asset ID extracted from SCTE-35 UPIDs.
 */
package com.solroria.main.scte35

import com.solroria.androidadinsertion.model.CAID

data class ScteIds(
	val caid: CAID?,
	val assetId: String?
)
