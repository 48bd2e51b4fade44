/*
 * Extracts the text of the first Binary element found after a Signal root element in an XML
 * string. It returns null when the first tag is not Signal, when no Binary tag follows, or when
 * the pull parser reports malformed XML.
 */
package com.comcast.helio.ads

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Helper class for SCTE element parsing.
 */
internal class ScteElementParser {

    /**
     * The factory is created once per instance. A failure is rethrown unchecked, so constructing
     * the parser itself fails.
     */
    private val xmlParserFactory = try {
        XmlPullParserFactory.newInstance()
    } catch (e: XmlPullParserException) {
        throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
    }

    fun parse(element: String): String? {
        try {
            val xpp = xmlParserFactory.newPullParser()
            xpp.setInput(StringReader(element))
            if (xpp.next() == XmlPullParser.START_TAG && isNodeName(xpp, SIGNAL_TAG)) {
                while (true) {
                    val eventType = xpp.next()
                    if (eventType == XmlPullParser.START_TAG && isNodeName(xpp, BINARY_TAG)) {
                        // nextText throws XmlPullParserException if Binary contains child
                        // elements, so that case ends in the catch and returns null.
                        return xpp.nextText().trim()
                    } else if (eventType == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                }
            }
        } catch (_: XmlPullParserException) {
            // do nothing, allow the method to return null
        }

        return null
    }

    private companion object {
        const val SIGNAL_TAG = "Signal"
        const val BINARY_TAG = "Binary"

        // Matches the plain tag name as well as a namespace-prefixed one
        fun isNodeName(xpp: XmlPullParser, name: String): Boolean {
            // The colon is required, so "scte:Signal" matches but "MySignal" does not.
            return xpp.name == name || xpp.name.endsWith(":$name")
        }
    }
}
