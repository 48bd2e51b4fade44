package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * The UniversalAdId of a creative: the id registry and the id.
 */
class VastUniversalAdId(attributeList: HashMap<String, String>) {
    val idRegistry: String = attributeList["idRegistry"] ?: ""
    var id: String? = null
}
