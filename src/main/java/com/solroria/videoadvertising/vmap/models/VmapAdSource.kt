/*
 * Holds one VMAP AdSource. Three attributes are read at construction, and the four body fields are
 * left for later assignment, one for each kind of child element listed in Elements.
 */
package com.solroria.videoadvertising.vmap.models

import com.solroria.videoadvertising.vast.models.Vast
import java.util.HashMap

/**
 * The ads of a VMAP ad break: inline VAST data, an ad tag URI or custom data.
 */
class VmapAdSource(attributeList: HashMap<String, String>) {
    val id: String? = attributeList[Attributes.Id.key]
    /**
     * Uses Kotlin toBoolean: "true" in any case gives true, any other text gives false, and a
     * missing attribute gives null.
     */
    val allowMultipleAds: Boolean? = attributeList[Attributes.AllowMultipleAds.key]?.toBoolean()
    val followRedirects: Boolean? = attributeList[Attributes.FollowRedirects.key]?.toBoolean()
    var vastAdData: Vast? = null
    var adTagUri: String? = null
    var customAdData: String? = null
    var templateType: String? = null

    enum class Elements(val elementName: String) {
        AdSource("vmap:AdSource"),
        VastAdData("vmap:VASTAdData"),
        AdTagUri("vmap:AdTagURI"),
        CustomAdData("vmap:CustomAdData")
    }

    enum class Attributes(val key: String) {
        Id("id"),
        AllowMultipleAds("allowMultipleAds"),
        FollowRedirects("followRedirects")
    }
}
