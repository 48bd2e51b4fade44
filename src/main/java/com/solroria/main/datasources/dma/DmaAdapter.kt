package com.solroria.main.datasources.dma

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads the DMA data source's reply, whose values may come as numbers or strings.
 */
class DmaAdapter {
    @FromJson
    fun fromJson(json: Map<String, Any?>): Dma =
        Dma(json["dma"]?.let { valueToString(it) }, json["stationCode"]?.let { valueToString(it) })

    @ToJson
    fun toJson(dma: Dma): Map<String, String?> = mapOf("dma" to dma.dma, "stationCode" to dma.stationCode)

    private fun valueToString(value: Any): String =
        if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
