package app.xml.model

/**
 * An attribute of a parsed XML element; a blank value is null.
 */
data class XmlAttribute(
    val name: String,
    val namespace: String?,
    val prefix: String?,
    val type: String?,
    val value: XmlText?
)
