/*
 * Models a ClosedCaptionFile element. type and language come from attributes and are null when
 * absent. uri stays null until the element text is assigned.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastClosedCaptionFile(attributeList: HashMap<String, String?>) {
    var uri: String? = null
    val type: String?
    val language: String?

    enum class Elements(val elementName: String) {
        ClosedCaptionFile("ClosedCaptionFile");
    }

    enum class Attributes(val key: String) {
        Type("type"),
        Language("language");
    }

    init {
        this.type = attributeList[Attributes.Type.key]
        this.language = attributeList[Attributes.Language.key]
    }
}
