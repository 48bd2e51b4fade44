/*
 * Callback that records a parsed XML root in a shared AtomicReference, overwriting any earlier
 * value.
 */
package com.sky.core.player.sdk.addon.freewheel.parser

import xml.XmlNode
import java.util.concurrent.atomic.AtomicReference

internal class FreewheelParserImplParseVmapClosure2(private val xml: AtomicReference<XmlNode?>) : (XmlNode) -> Unit {
    override fun invoke(it: XmlNode) {
        xml.set(it)
    }

}
