package app.xml.model

/**
 * A text node of a parsed XML element (trimmed, never blank).
 */
data class XmlText(val value: String) {

    fun text(): String = value
}
