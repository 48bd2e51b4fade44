/*
 * Passes the given config, ParserConfig() by default, to the shared VastParserAndroid object and
 * returns it.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.ParserConfig

object VastParserFactory {

    fun createVastParser(config: ParserConfig = ParserConfig()): VastParser {
        val parser = VastParserAndroid
        parser.setConfig(config)
        return parser
    }
}
