/*
 * Holds one companion click-tracking entry: the id comes from the attribute map at construction,
 * and the url is set afterwards.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCompanionClickTracking(attributeList: HashMap<String, String>): VastCreative.VastClick {
    override val id: String = attributeList[Attributes.Id.key].orEmpty()
    override var url: String? = null

    enum class Elements(val elementName: String) {
        CompanionClickTracking("CompanionClickTracking")
    }
    enum class Attributes(val key: String) {
        Id("Id")
    }
}
