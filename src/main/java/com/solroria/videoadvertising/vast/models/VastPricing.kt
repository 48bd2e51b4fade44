package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * The Pricing element of an ad: model, currency and value.
 */
class VastPricing(attributeList: HashMap<String, String>) {
    val model: String? = attributeList["model"]
    val currency: String? = attributeList["currency"]
    var value: String? = null
}
