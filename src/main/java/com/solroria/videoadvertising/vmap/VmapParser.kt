/*
 * Declares the contract for building a Vmap model from VMAP XML, either given as a string or
 * fetched from a URL, using a shared config.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.common.ParserConfig
import com.solroria.videoadvertising.vmap.models.Vmap
import org.xmlpull.v1.XmlPullParserException

interface VmapParser {
    var config: ParserConfig
    @Throws(XmlPullParserException::class)
    suspend fun parseFromXmlString(xml: String, count: Int = 0): Vmap
    suspend fun parseFromContentsOfUrl(url: String, count: Int = 0): Vmap
}
