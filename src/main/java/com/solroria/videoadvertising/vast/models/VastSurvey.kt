package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * A Survey element of an ad: the survey URL and its type.
 */
class VastSurvey(attributeList: HashMap<String, String>) {
    val type: String? = attributeList["type"]
    var url: String? = null
}
