package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * The Wrapper of a VAST ad: the URI of the next VAST document and the wrapper's own ad system.
 */
class VastWrapper(attributeList: HashMap<String, String>) {
    val followAdditionalWrappers: Boolean? = attributeList[Attributes.FollowAdditionalWrappers.key]?.toBoolean()
    val allowMultipleAds: Boolean? = attributeList[Attributes.AllowMultipleAds.key]?.toBoolean()
    var adTagUri: String? = null
    var adSystem: VastAdSystem? = null

    enum class Elements(val elementName: String) {
        Wrapper("Wrapper"),
        VastAdTagUri("VASTAdTagURI")
    }

    enum class Attributes(val key: String) {
        FollowAdditionalWrappers("followAdditionalWrappers"),
        AllowMultipleAds("allowMultipleAds")
    }
}
