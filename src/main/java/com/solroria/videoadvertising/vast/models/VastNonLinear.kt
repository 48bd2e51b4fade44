/*
 * Models a VAST NonLinear ad. Sizing, scaling, API framework and minimum suggested duration come
 * from the attribute map at construction, while the resource, click-through, click-tracking and
 * ad-parameter fields are assigned later. Unlike the array fields of the linear creative, the
 * resource arrays start null rather than empty.
 */
package com.solroria.videoadvertising.vast.models

import com.solroria.videoadvertising.common.extensions.hmsToDouble

import java.util.HashMap

class VastNonLinear(
    attributeList: HashMap<String, String>
) {
    enum class Elements(val elementName: String) {
        NonLinear("NonLinear"),
        IFrameResource("IFrameResource"),
        /**
         * The XML element name is the all-caps HTMLResource, which differs from the constant's
         * casing.
         */
        HtmlResource("HTMLResource"),
        NonLinearClickThrough("NonLinearClickThrough"),
    }

    enum class Attributes(val key: String) {
        Id("id"),
        Width("width"),
        Height("height"),
        ExpandedWidth("expandedWidth"),
        ExpandedHeight("expandedHeight"),
        Scalable("scalable"),
        MaintainAspectRatio("maintainAspectRatio"),
        ApiFramework("apiFramework"),
        MinSuggestedDuration("minSuggestedDuration");
    }

    val id: String? = attributeList[Attributes.Id.key]
    val width: String = attributeList[Attributes.Width.key] ?: ""
    val height: String = attributeList[Attributes.Height.key] ?: ""
    val expandedWidth: String? = attributeList[Attributes.ExpandedWidth.key]
    val expandedHeight: String? = attributeList[Attributes.ExpandedHeight.key]
    /**
     * Only a case-insensitive "true" yields true; other text yields false, and absence yields
     * null.
     */
    val scalable: Boolean? = attributeList[Attributes.Scalable.key].let { it?.toBoolean() }
    val maintainAspectRatio: Boolean? = attributeList[Attributes.MaintainAspectRatio.key].let { it?.toBoolean() }
    val apiFramework: String? = attributeList[Attributes.ApiFramework.key]
    /**
     * Null when the attribute is absent; otherwise the text is converted by hmsToDouble.
     */
    val minSuggestedDuration: Double? = attributeList[Attributes.MinSuggestedDuration.key].let {
        it?.let { duration -> duration.hmsToDouble() }
    }
    var iFrameResources: Array<String>? = null
    var htmlResources: Array<String>? = null
    var nonLinearClickThrough: String? = null
    var nonLinearClickTracking: VastNonLinearClickTracking? = null
    var staticResources: Array<VastStaticResource>? = null
    var adParameters: VastAdParameters? = null
}
