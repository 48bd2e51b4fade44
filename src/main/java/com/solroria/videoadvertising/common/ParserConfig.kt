package com.solroria.videoadvertising.common

/**
 * Settings shared by the VAST and VMAP parsers.
 * @param networkTimeout timeout, in seconds, of a document request
 */
data class ParserConfig(
    val networkTimeout: Long = 10
)
