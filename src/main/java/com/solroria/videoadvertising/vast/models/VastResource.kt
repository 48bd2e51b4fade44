package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * A script resource of an ad verification (JavaScriptResource or ExecutableResource).
 */
class VastResource(attributeList: HashMap<String, String>) {
    val apiFramework: String? = attributeList["apiFramework"]
    val type: String? = attributeList["type"]
    var url: String? = null
}
