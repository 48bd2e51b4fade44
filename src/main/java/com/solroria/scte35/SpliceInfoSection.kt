package com.solroria.scte35

/**
 * A decoded SCTE-35 splice_info_section. ptsTime is the time_signal / splice_insert splice time,
 * when given (90 kHz ticks).
 */
class SpliceInfoSection(
    val tableId: Int,
    val protocolVersion: Int,
    val encrypted: Boolean,
    val ptsAdjustment: Long,
    val tier: Int,
    val spliceCommandType: Int,
    val ptsTime: Long?,
    val descriptors: List<SpliceDescriptor>?
) {
    companion object {
        const val SPLICE_NULL = 0x00
        const val SPLICE_INSERT = 0x05
        const val TIME_SIGNAL = 0x06
    }
}

/**
 * The first splice descriptor of the section, or null when it has none.
 */
fun SpliceInfoSection.firstDescriptor(): SpliceDescriptor? = descriptors?.firstOrNull()
