package com.solroria.scte35

/**
 * A segmentation UPID: its type (the ordinal of Type is the segmentation_upid_type) and its bytes.
 */
class UPID(val type: Int, val data: ByteArray) {

    enum class Type {
        NotUsed,
        User,
        ISCI,
        AdID,
        UMID,
        ISANDeprecated,
        ISAN,
        TID,
        TI,
        ADI,
        EIDR,
        ATSC,
        MPU,
        MID,
        ADS,
        URI,
        UUID
    }

    /**
     * The bytes read as UTF-8 text.
     */
    fun UTF8String(): String = String(data, Charsets.UTF_8)
}
