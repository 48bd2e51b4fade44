package com.solroria.scte35

/**
 * Constants of the SCTE-35 standard.
 */
object SCTE35 {
    /** SCTE-35 times and durations count ticks of a 90 kHz clock. */
    const val ClockFrequency: Long = 90000L

    /** table_id of every splice_info_section. */
    const val TableId: Int = 0xFC
}
