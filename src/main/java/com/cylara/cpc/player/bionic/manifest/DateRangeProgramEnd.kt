/*
 * Program-end marker for IDs starting 0x11, with endDate read from END-DATE; it mirrors
 * DateRangeAdBreakEnd but is a separate type.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

class DateRangeProgramEnd(
    override val id: String,
    override val tmsId: String?,
    override val startDate: Date?,
    val endDate: Date?,
    override val scte35: Scte35?
) : DateRange() {
    override fun toString(): String {
        return "DateRangeProgramEnd(id='$id', tmsId=$tmsId, startDate=$startDate, endDate=$endDate)"
    }
}
