package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * A click URL of a linear creative: where a click leads (ClickThrough) or what it reports.
 */
class VastVideoClick(val type: Type, attributeList: HashMap<String, String>) : VastCreative.VastClick {
    override val id: String? = attributeList[Attributes.Id.key]
    override var url: String? = null

    enum class Type(val elementName: String) {
        ClickThrough("ClickThrough"),
        ClickTracking("ClickTracking"),
        CustomClick("CustomClick");

        companion object {
            fun fromElementName(name: String?): Type? = values().firstOrNull { it.elementName == name }
        }
    }

    enum class Attributes(val key: String) {
        Id("id")
    }
}
