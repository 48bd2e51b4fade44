/*
 * Models a VAST Impression element: id is read from the attribute map at construction; url starts
 * null and is set later.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastImpression(
    attributeList: HashMap<String, String>
) {
    enum class Elements(val elementName: String) {
        Impression("Impression")
    }

    enum class Attributes(val key: String) {
        Id("id")
    }

    val id: String? = attributeList[Attributes.Id.key]
    var url: String? = null
}
