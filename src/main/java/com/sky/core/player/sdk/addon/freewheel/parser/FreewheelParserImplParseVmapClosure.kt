package com.sky.core.player.sdk.addon.freewheel.parser

import xml.XmlNode
import xml.parseXML

/**
 * Defers parsing of the raw ads string until invoked, returning the document's root element.
 */
internal class FreewheelParserImplParseVmapClosure(private val ads: String) : () -> XmlNode {
    override fun invoke(): XmlNode {
        return ads.parseXML()
    }
}
