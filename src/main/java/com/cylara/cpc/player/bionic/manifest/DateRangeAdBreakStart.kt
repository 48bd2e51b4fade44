/*
 * Ad-break-start marker for IDs starting 0x22; the parser sets endDate to startDate plus
 * plannedDuration seconds, or null when either is missing.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

class DateRangeAdBreakStart(
    override val id: String,
    override val tmsId: String?,
    override val startDate: Date?,
    val plannedDuration: Double?, // in seconds
    val endDate: Date?,
    override val scte35: Scte35?
) : DateRange() {
    override fun toString(): String {
        return "DateRangeAdBreakStart(id='$id', tmsId=$tmsId, startDate=$startDate, plannedDuration=$plannedDuration, endDate=$endDate)"
    }
}
