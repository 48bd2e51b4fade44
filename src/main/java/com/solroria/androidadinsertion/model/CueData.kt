package com.solroria.androidadinsertion.model

/**
 * The cue data of a CAID, as sent in JSON (base64 CAID attributes, MPU UPIDs).
 */
data class CueData(
    val cueType: String? = null,
    val key: String? = null,
    val value: String? = null
)
