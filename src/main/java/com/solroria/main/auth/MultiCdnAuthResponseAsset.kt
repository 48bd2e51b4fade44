/*
 * Immutable record of one asset's token, tokenized URL and source URL.
 */
package com.solroria.main.auth

data class MultiCdnAuthResponseAsset(
    val token: String,
    val tokenizedUrl: String,
    val sourceUrl: String
)
