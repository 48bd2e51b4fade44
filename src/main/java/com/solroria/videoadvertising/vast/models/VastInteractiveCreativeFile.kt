/*
 * Models a VAST InteractiveCreativeFile: type, apiFramework and variableDuration are read once
 * from the attribute map, while uri starts null and is set later.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastInteractiveCreativeFile(
    attributeList: HashMap<String, String>
) {
    enum class Elements(val elementName: String) {
        InteractiveCreativeFile("InteractiveCreativeFile")
    }

    enum class Attributes(val key: String) {
        Type("type"),
        ApiFramework("apiFramework"),
        VariableDuration("variableDuration");
    }

    val type: String? = attributeList[Attributes.Type.key]
    val apiFramework: String? = attributeList[Attributes.ApiFramework.key]
    /**
     * Only a case-insensitive "true" gives true; any other text gives false, and an absent
     * attribute gives null.
     */
    val variableDuration: Boolean? = attributeList[Attributes.VariableDuration.key].let { it?.toBoolean() }
    var uri: String? = null
}
