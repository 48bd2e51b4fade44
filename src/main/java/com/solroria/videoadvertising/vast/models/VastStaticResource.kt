package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * A StaticResource (an image or script URL with its MIME type) of a companion, icon or non-linear.
 */
class VastStaticResource(attributeList: HashMap<String, String>) {
    val creativeType: String? = attributeList["creativeType"]
    var url: String? = null
}
