package com.solroria.videoadvertising.vmap.models

import java.util.HashMap

/**
 * A VMAP extension; its body is kept as text.
 */
class VmapExtension(attributeList: HashMap<String, String>) {
    val type: String? = attributeList[Attributes.Type.key]
    var xmlData: String? = null

    enum class Elements(val elementName: String) {
        Extensions("vmap:Extensions"),
        Extension("vmap:Extension")
    }

    enum class Attributes(val key: String) {
        Type("type")
    }
}
