package com.solroria.videoadvertising.common

import com.solroria.videoadvertising.common.extensions.suspendNext
import org.xmlpull.v1.XmlPullParser
import java.util.HashMap

/**
 * The attributes of the current start tag, by name.
 */
fun XmlPullParser.getAttributeList(): HashMap<String, String> {
    val attributes = HashMap<String, String>()
    for (i in 0 until attributeCount) {
        attributes[getAttributeName(i)] = getAttributeValue(i)
    }
    return attributes
}

/**
 * Reads the text of the current element, trimmed, and leaves the parser on the element's END_TAG
 * (an element without text gives "").
 */
suspend fun XmlPullParser.readText(): String {
    var result = ""
    if (suspendNext() == XmlPullParser.TEXT) {
        result = text.trim()
        suspendNext()
    }
    return result
}
