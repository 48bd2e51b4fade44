/*
 * Models an AdParameters element. xmlEncoded keeps the raw attribute string and is empty when the
 * attribute is absent. content stays empty until the element body is assigned.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAdParameters(attributeList: HashMap<String, String>) {
    var content: String = ""
    val xmlEncoded: String

    enum class Elements(val elementName: String) {
        AdParameters("AdParameters")
    }

    enum class Attributes(val key: String) {
        XmlEncoded("xmlEncoded");
    }

    init {
        this.xmlEncoded = attributeList[Attributes.XmlEncoded.key] ?: ""
    }
}
