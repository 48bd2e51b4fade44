/*
 * Returns the one VmapParserAndroid object after setting its config, so each call replaces the
 * config that all earlier callers see.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.common.ParserConfig

object VmapParserFactory {
    fun createVmapParser(config: ParserConfig = ParserConfig()): VmapParser {
        VmapParserAndroid.config = config
        return VmapParserAndroid
    }
}
