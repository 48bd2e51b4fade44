/*
 * Models a companion creative built from an element's attribute map. Size, slot and rendering
 * attributes are read once at construction. Nested content (alt text, click-through, tracking, ad
 * parameters and resources) is assigned to the mutable fields afterwards. The Elements and
 * Attributes enums hold the tag and attribute names used for the lookups.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastCompanionCreative(attributeList: HashMap<String, String>) : VastCreative.VastTrackable {
    /**
     * A missing width or height becomes 0, but a present non-numeric value makes toInt throw, so
     * construction fails.
     */
    val width: Int = attributeList[Attributes.Width.key]?.toInt() ?: 0
    val height: Int = attributeList[Attributes.Height.key]?.toInt() ?: 0
    val id: String? = attributeList[Attributes.Id.key]
    val assetWidth: Int? = attributeList[Attributes.AssetWidth.key]?.toInt()
    val assetHeight: Int? = attributeList[Attributes.AssetHeight.key]?.toInt()
    val expandedWidth: Int? = attributeList[Attributes.ExpandedWidth.key]?.toInt()
    val expandedHeight: Int? = attributeList[Attributes.ExpandedHeight.key]?.toInt()
    val apiFramework: String? = attributeList[Attributes.ApiFramework.key]
    val adSlotId: String? = attributeList[Attributes.AdSlotId.key]
    /**
     * Keyed by lowercase "pxratio", unlike the camelCase keys around it, and map lookups are
     * case-sensitive.
     */
    val pxRatio: Double? = attributeList[Attributes.PXRatio.key]?.toDouble()
    val renderingMode: RenderingMode = RenderingMode.fromString(attributeList[Attributes.RenderingMode.key])

    // Optional values
    var altText: String? = null
    var companionClickThrough: String? = null
    /**
     * clicks and trackingEvents fulfil VastTrackable and start as empty arrays, so readers never
     * see null.
     */
    override var clicks = emptyArray<VastCreative.VastClick>()
    override var trackingEvents = emptyArray<VastTrackingEvent>()
    var adParameters: VastAdParameters? = null
    var staticResources = emptyArray<VastStaticResource>()
    var iFrameResources = emptyArray<String>()
    var htmlResources = emptyArray<String>()

    enum class RenderingMode {
        Default, EndCard, Concurrent;

        companion object {
            /**
             * Matching ignores case, so "END-CARD" gives EndCard; a null, absent or unknown value
             * falls back to Default.
             */
            fun fromString(str: String?) = when (str?.lowercase()) {
                "end-card" -> EndCard
                "concurrent" -> Concurrent
                else -> Default
            }
        }
    }

    enum class Elements(val elementName: String) {
        Companion("Companion"),
        AltText("AltText"),
        CompanionClickThrough("CompanionClickThrough"),
        TrackingEvents("TrackingEvents"),
        AdParameters("AdParameters"),
        HtmlResource("HTMLResource"),
        IFrameResource("IFrameResource"),
        StaticResource("StaticResource")
    }

    enum class Attributes(val key: String) {
        Width("width"),
        Height("height"),
        Id("id"),
        AssetWidth("assetWidth"),
        AssetHeight("assetHeight"),
        ExpandedWidth("expandedWidth"),
        ExpandedHeight("expandedHeight"),
        ApiFramework("apiFramework"),
        AdSlotId("adSlotId"),
        PXRatio("pxratio"),
        RenderingMode("renderingMode")
    }
}
