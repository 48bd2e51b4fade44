/*
 * Holds the three per-CDN asset lists parsed from the auth response.
 */
package com.solroria.main.auth

data class MultiCdnAuthResponseJson(
    val akamai: List<MultiCdnAuthResponseAsset> = emptyList(),
    val limelight: List<MultiCdnAuthResponseAsset> = emptyList(),
    val centurylink: List<MultiCdnAuthResponseAsset> = emptyList(),
)
