/*
 * Content marker produced for IDs starting 0x01, holding only the shared fields; toString leaves
 * out scte35.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

class DateRangeContent(
    override val id: String,
    override val tmsId: String?,
    override val startDate: Date?,
    override val scte35: Scte35?
) : DateRange() {
    override fun toString(): String {
        return "DateRangeContent(id='$id', tmsId=$tmsId, startDate=$startDate)"
    }
}
