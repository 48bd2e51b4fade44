package app.xml.model

/**
 * A parsed XML document: its top-level elements.
 */
data class XmlContent(val roots: List<XmlElement>) {

    /** The first element of the document (depth first) that matches. */
    fun find(predicate: (XmlElement) -> Boolean): XmlElement? {
        for (root in roots) {
            root.find(predicate)?.let { return it }
        }
        return null
    }
}
