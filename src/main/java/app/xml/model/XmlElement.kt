package app.xml.model

/**
 * An element of a parsed XML tree: its name, attributes, child elements and text nodes.
 */
class XmlElement(
    val name: String,
    val namespace: String?,
    val prefix: String?,
    val attributes: Map<String, XmlAttribute>
) {
    private val children = mutableListOf<XmlElement>()
    private val contents = mutableListOf<XmlText>()

    val tagName: String
        get() = name

    /** The element's first text node. */
    val text: XmlText?
        get() = contents.firstOrNull()

    fun addChild(element: XmlElement) {
        children.add(element)
    }

    fun addContent(text: XmlText) {
        contents.add(text)
    }

    fun content(): XmlText? = text

    fun hasAttribute(name: String, value: String): Boolean =
        attributes[name]?.value?.value == value

    fun hasAttributeValue(name: String, value: String): Boolean = hasAttribute(name, value)

    /** This element or the first of its descendants (depth first) that matches. */
    fun find(predicate: (XmlElement) -> Boolean): XmlElement? {
        if (predicate(this)) return this
        return findChild(predicate)
    }

    /** The first descendant (depth first) that matches. */
    fun findChild(predicate: (XmlElement) -> Boolean): XmlElement? {
        for (child in children) {
            child.find(predicate)?.let { return it }
        }
        return null
    }

    override fun toString(): String = "XmlElement(name=$name, attributes=${attributes.values}, text=$text, children=$children)"
}
