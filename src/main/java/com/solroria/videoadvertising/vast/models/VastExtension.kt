/*
 * Holds one extension with its type attribute, empty when missing, and the creative parameters
 * parsed inside it, which are assigned after construction.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastExtension(attributeList: HashMap<String, String>) {
    val type: String = attributeList[Attributes.Type.key].orEmpty()
    var creativeParameters = emptyArray<VastCreativeParameter>()

    enum class Elements(val elementName: String) {
        CreativeParameters("CreativeParameters"),
        Extension("Extension")
    }

    enum class Attributes(val key: String) {
        Type("type")
    }
}
