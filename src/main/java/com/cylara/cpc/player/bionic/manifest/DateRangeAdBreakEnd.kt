/*
 * Ad-break-end marker built for IDs starting 0x23; endDate comes straight from END-DATE, and
 * toString leaves out scte35.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

class DateRangeAdBreakEnd(
    override val id: String,
    override val tmsId: String?,
    override val startDate: Date?,
    val endDate: Date?,
    override val scte35: Scte35?
) : DateRange() {
    override fun toString(): String {
        return "DateRangeAdBreakEnd(id='$id', tmsId=$tmsId, startDate=$startDate, endDate=$endDate)"
    }
}
