package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.ParserConfig
import com.solroria.videoadvertising.vast.models.Vast

/**
 * Reads VAST documents into Vast models.
 */
interface VastParser {
    fun setConfig(config: ParserConfig)
    suspend fun parseFromXmlString(xml: String): Vast
}
