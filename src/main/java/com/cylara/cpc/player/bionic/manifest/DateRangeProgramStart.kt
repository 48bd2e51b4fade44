/*
 * Program-start marker for IDs starting 0x10; it keeps PLANNED-DURATION in seconds but, unlike
 * DateRangeAdBreakStart, derives no endDate from it.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

class DateRangeProgramStart(
    override val id: String,
    override val tmsId: String?,
    override val startDate: Date?,
    val plannedDuration: Double?, // in seconds
    override val scte35: Scte35?
) : DateRange() {
    override fun toString(): String {
        return "DateRangeProgramStart(id='$id', tmsId=$tmsId, startDate=$startDate, plannedDuration=$plannedDuration)"
    }
}
