/*
 * Models one NonLinearClickTracking element as a VastClick; id falls back to an empty string when
 * absent, and url is set after construction.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastNonLinearClickTracking(
    attributeList: HashMap<String, String>
): VastCreative.VastClick {
    enum class Elements(val elementName: String) {
        NonLinearClickTracking("NonLinearClickTracking")
    }

    enum class Attributes(val key: String) {
        Id("id")
    }

    override var url: String? = null
    override val id: String = attributeList[Attributes.Id.key] ?: ""
}
