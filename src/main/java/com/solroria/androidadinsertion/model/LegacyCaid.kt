package com.solroria.androidadinsertion.model

/**
 * A CAID in its older form, with the same three parts as CueData.
 */
data class LegacyCaid(
    val cueType: String? = null,
    val key: String? = null,
    val value: String? = null
)
