package com.solroria.main.datasources.affiliates

/**
 * A local affiliate station of the affiliates data source.
 */
data class Affiliate(
    val stationCode: String? = null,
    val name: String? = null,
    val dma: String? = null
)
