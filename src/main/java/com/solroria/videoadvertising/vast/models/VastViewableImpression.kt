package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * The ViewableImpression element of an ad: URLs for viewable, not viewable and undetermined.
 */
class VastViewableImpression(attributeList: HashMap<String, String>) {
    val id: String? = attributeList["id"]
    var viewable = arrayOf<String>()
    var notViewable = arrayOf<String>()
    var viewUndetermined = arrayOf<String>()
}
