/*
 * Holds one creative extension: its type attribute is kept as mimeType, and its body text is set
 * into content after parsing.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCreativeExtension(attributeList: HashMap<String, String>) {
    val mimeType: String? = attributeList[Attributes.Type.key]
    var content: String? = null

    enum class Elements(val elementName: String) {
        CreativeExtension("CreativeExtension")
    }

    enum class Attributes(val key: String) {
        Type("type")
    }
}
