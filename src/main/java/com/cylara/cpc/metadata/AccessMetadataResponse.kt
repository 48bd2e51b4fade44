/*
 * Holds an immutable result of two identifiers and a flag marking an error response.
 */
package com.cylara.cpc.metadata

data class AccessMetadataResponse(
    val nbcuId: String,
    val externalAdId: String,
    val isError: Boolean
)
