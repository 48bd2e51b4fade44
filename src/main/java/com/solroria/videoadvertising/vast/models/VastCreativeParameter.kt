/*
 * Holds one creative parameter: creativeId, name and type are read at construction and become
 * empty strings when absent. The element's text is assigned to content later.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCreativeParameter(attributeList: HashMap<String, String>) {
    val creativeId: String = attributeList[Attributes.CreativeId.key].orEmpty()
    val name: String = attributeList[Attributes.Name.key].orEmpty()
    val type: String = attributeList[Attributes.Type.key].orEmpty()
    var content: String? = null

    enum class Elements(val elementName: String) {
        CreativeParameter("CreativeParameter")
    }

    enum class Attributes(val key: String) {
        CreativeId("creativeId"),
        Name("name"),
        Type("type")
    }
}
