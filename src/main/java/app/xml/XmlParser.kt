/*
 * Builds a tree of XmlElement nodes from XML text or a stream by walking Android's pull parser one
 * event at a time. parseDocument keeps a map from depth to the element open at that depth. Each
 * start tag attaches to the element one level up, or becomes a root if there is none. Trimmed,
 * non-blank text attaches to the element at the current depth. parseStream logs any throwable and
 * returns null instead, including the checks raised inside parseDocument, and parse feeds it UTF-8
 * bytes.
 */
package app.xml

import android.util.Xml
import app.logging.Log2
import app.xml.model.XmlAttribute
import app.xml.model.XmlContent
import app.xml.model.XmlElement
import app.xml.model.XmlText
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

class XmlParser(
    private val loggingEnabled: Boolean = false
) : TextParser {


    /**
     * Builds the log prefix from two dashes per level, plus one space when depth is positive; for
     * example, depth 2 gives "---- " and depth 0 gives "".
     */
    private fun indent(depth: Int): String =
        StringBuilder().apply {
            for (i in 0 until depth) {
                append('-')
                append('-')
            }
            if (depth > 0) {
                append(' ')
            }
        }.toString()

    /**
     * Used only in log lines, to indent attributes and text one level below their tag.
     */
    private fun XmlPullParser.childDepth(): Int =
        depth + 1

    /**
     * Gives the map key of the enclosing element; for a root at depth 1 this is 0, which never
     * holds an entry.
     */
    private fun XmlPullParser.parentDepth(): Int =
        depth - 1

    private fun XmlPullParser.parseDocument(
        stream: InputStream
    ): XmlContent {
        // With namespace processing off, tag and attribute names keep any prefix as written, and
        // the namespace comes back empty, which the ifEmpty calls below turn into null.
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(stream, "UTF-8")
        // Currently open element for each depth, used to find the parent of nested tags and text
        val depthToElementMap = mutableMapOf<Int, XmlElement>()
        // Collects elements that have no open parent; if it is still empty when the document ends,
        // an error is raised.
        val roots = mutableListOf<XmlElement>()
        // The current event is handled before next() advances, so the first START_DOCUMENT event
        // is seen as well.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_DOCUMENT -> {
                    if (loggingEnabled) Log2.debug(TAG, "[parse] ${indent(depth)}<DOCUMENT>")
                }
                XmlPullParser.START_TAG -> {
                    // A failed check throws IllegalStateException, which parseStream catches and
                    // turns into a null result.
                    val tag = checkNotNull(name?.trim()) {
                        "tag.name must not be null (line: $lineNumber, position: $columnNumber)"
                    }
                    val ns = namespace?.trim()?.ifEmpty { null }
                    val prefix = this.prefix?.trim()?.ifEmpty { null }
                    val attrCount = attributeCount
                    // For <a><b/></a>, a is stored at depth 1; b, at depth 2, finds a under key 1
                    // and becomes its child.
                    val parent = parentDepth().let { depthToElementMap[it] }
                    if (loggingEnabled) Log2.debug(
                        TAG, "[parse] ${indent(depth)}<TAG> tag.name: '%s', attr.count: %s, parent.name: '%s'",
                        tag, attrCount, parent?.name
                    )
                    val attributes = parseAttributes(tag)
                    val element = XmlElement(tag, ns, prefix, attributes)
                    // Stored before any children arrive, so nested tags and text can find it; a
                    // later sibling at the same depth takes the slot again.
                    depthToElementMap[depth] = element
                    if (parent != null) {
                        parent.addChild(element)
                    } else {
                        roots.add(element)
                    }
                }
                XmlPullParser.TEXT -> {
                    val value = text
                    // A text event reports the depth of its enclosing element, so the same key
                    // gives the text's owner; if no element is open there, the check below fails.
                    val parent = depth.let { depthToElementMap[it] }
                    checkNotNull(parent) {
                        "text has no parent tag (line: $lineNumber, position: $columnNumber)"
                    }
                    // Whitespace-only text between tags is dropped, and text separated by child
                    // tags becomes several XmlText entries on the same element.
                    value?.trim()?.ifBlank { null }?.let { text ->
                        if (loggingEnabled) Log2.debug(
                            TAG, "[parse] ${indent(childDepth())}#text; tag.name: '%s', tag.text: '%s'",
                            parent.name, text
                        )
                        parent.addContent(XmlText(text))
                    }
                }
                XmlPullParser.END_TAG -> {
                    // Keeps the map limited to open elements, so text after a closed tag never
                    // attaches to it.
                    depthToElementMap.remove(depth)
                    val tag = name?.trim()
                    if (loggingEnabled) Log2.debug(
                        TAG, "[parse] ${indent(depth)}</TAG> tag.name: '%s'", tag
                    )
                }
                else -> {
                    // Any other event type is only traced, then skipped.
                    if (loggingEnabled) Log2.trace(
                        TAG, "[parse] unexpected eventType: '%s'", XmlPullParser.TYPES.getOrNull(eventType)
                    )
                }
            }
            // On malformed input this can throw, and the exception reaches parseStream.
            next()
        }
        if (loggingEnabled) Log2.debug(TAG, "[parse] ${indent(depth)}</DOCUMENT>")
        // Throws IllegalStateException when the document has no elements, which becomes a null
        // result.
        if (roots.isEmpty()) {
            error("root tag must not be null")
        }
        return XmlContent(roots)
    }

    /**
     * Keeps the attribute name as reported. Namespace, prefix, type and value are trimmed and
     * become null when empty, so a blank value yields a null XmlText.
     */
    private fun XmlPullParser.parseAttribute(
        tagName: String,
        attrIdx: Int
    ): XmlAttribute {
        val attrName = checkNotNull(getAttributeName(attrIdx)) {
            "attr name must not be null in '$tagName' (line: $lineNumber, position: $columnNumber)"
        }
        val attrNamespace = getAttributeNamespace(attrIdx)?.trim()?.ifEmpty { null }
        val attrPrefix = getAttributePrefix(attrIdx)?.trim()?.ifEmpty { null }
        val attrType = getAttributeType(attrIdx)?.trim()?.ifEmpty { null }
        val attrValue = getAttributeValue(attrIdx)?.trim()?.ifEmpty { null }?.let { XmlText(it) }
        return XmlAttribute(attrName, attrNamespace, attrPrefix, attrType, attrValue)
    }

    /**
     * Keyed by attribute name, so a repeated name keeps its last value; the HashMap does not keep
     * source order.
     */
    private fun XmlPullParser.parseAttributes(tagName: String): Map<String, XmlAttribute> {
        return if (attributeCount > 0) {
            HashMap<String, XmlAttribute>().also { attrMap ->
                for (attrIdx in 0 until attributeCount) {
                    parseAttribute(tagName, attrIdx).also { attr ->
                        if (loggingEnabled) Log2.debug(
                            TAG, "[parse] ${indent(childDepth())}#attribute; attr: %s", attr
                        )
                        attrMap[attr.name] = attr
                    }
                }
            }
        } else {
            emptyMap()
        }
    }

    /**
     * Catches every Throwable, errors included, and returns null; this method does not close the
     * stream, so the caller still owns it.
     */
    fun parseStream(stream: InputStream): XmlContent? {
        return try {
            Xml.newPullParser().parseDocument(stream)
        } catch (ex: Throwable) {
            Log2.error(TAG, ex, "[parse] failed: %s", ex)
            null
        }
    }

    /**
     * Encodes as UTF-8 to match the encoding given to setInput.
     */
    override fun parse(text: String): XmlContent? =
        parseStream(text.toByteArray(Charsets.UTF_8).inputStream())

    companion object {
        private const val TAG = "XmlParser"
    }
}
