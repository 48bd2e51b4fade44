package xml

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.StringReader

/**
 * An element of a parsed XML document: the SDK's own XML reader, absent from the tree and written from
 * its callers (which name it by minified names). Tag and attribute names are kept as written, prefix
 * included ("vmap:AdBreak"); [text] is the element's own text, CDATA included.
 */
class XmlNode internal constructor(
    private val tagName: String,
    private val attributes: Map<String, String>,
) {
    private val childNodes = mutableListOf<XmlNode>()
    private val content = StringBuilder()

    fun tagName(): String = tagName

    fun attr(name: String): String? = attributes[name]

    /** The first child element with this tag name. */
    fun child(name: String): XmlNode? = childNodes.firstOrNull { it.tagName == name }

    /** The child elements with this tag name, in document order. */
    fun children(name: String): List<XmlNode> = childNodes.filter { it.tagName == name }

    fun childText(name: String): String? = child(name)?.text()

    /** This element and those under it with this tag name, at any depth, in document order. */
    fun select(name: String): List<XmlNode> =
        listOfNotNull(takeIf { tagName == name }) + childNodes.flatMap { it.select(name) }

    fun selectFirst(name: String): XmlNode? = select(name).firstOrNull()

    fun text(): String = content.toString()

    internal companion object {
        fun parse(document: String): XmlNode {
            val parser = Xml.newPullParser()
            val open = ArrayDeque<XmlNode>()
            var root: XmlNode? = null
            try {
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(StringReader(document))
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            val node = XmlNode(
                                parser.name,
                                (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) },
                            )
                            open.lastOrNull()?.childNodes?.add(node) ?: run { root = node }
                            open.addLast(node)
                        }
                        XmlPullParser.END_TAG -> open.removeLast()
                        XmlPullParser.TEXT -> open.lastOrNull()?.content?.append(parser.text)
                    }
                    event = parser.next()
                }
            } catch (e: XmlPullParserException) {
                throw IllegalArgumentException("Malformed XML: ${e.message}", e)
            }
            return root ?: throw NoSuchElementException("The document has no root element")
        }
    }
}

/**
 * Parses this XML document into its root element. Throws [IllegalArgumentException] when the document
 * is malformed and [NoSuchElementException] when it holds no element.
 */
fun String.parseXML(): XmlNode = XmlNode.parse(this)
