/*
 * Turns a text string into XmlContent, with null as an allowed result.
 */
package app.xml

import app.xml.model.XmlContent

interface TextParser {

    fun parse(text: String): XmlContent?
}
