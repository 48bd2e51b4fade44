/*
 * Models an Advertiser element. id is null when the attribute is absent, and the advertiser name
 * stays empty until assigned.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAdvertiser(attributeList: HashMap<String, String?>) {
    val id: String?
    var advertiser: String = ""

    enum class Elements(val elementName: String) {
        Advertiser("Advertiser");
    }

    enum class Attributes(val key: String) {
        Id("id");
    }

    init {
        this.id = attributeList[Attributes.Id.key]
    }
}
