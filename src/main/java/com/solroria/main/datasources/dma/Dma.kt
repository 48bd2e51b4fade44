package com.solroria.main.datasources.dma

/**
 * The viewer's designated market area, from the DMA data source.
 */
data class Dma(
    val dma: String? = null,
    val stationCode: String? = null
)
