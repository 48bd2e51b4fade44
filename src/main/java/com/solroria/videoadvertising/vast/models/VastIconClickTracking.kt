/*
 * Holds one icon click-tracking entry: the id attribute, null when absent, is read at
 * construction, and the url is set afterwards.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastIconClickTracking(attributeList: HashMap<String, String>) {
    val id: String? = attributeList[Attributes.Id.key]

    var url: String? = null

    enum class Elements(val elementName: String) {

    }

    enum class Attributes(val key: String) {
        Id("id")
    }
}
