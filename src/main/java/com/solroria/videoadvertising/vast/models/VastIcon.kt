/*
 * Models an icon shown over an ad. Its placement, size, timing and text attributes are read from
 * the attribute map at construction, defaulting to empty strings or zero when absent. Its click
 * handling, view-tracking URLs and resources are attached later through the mutable fields.
 * Duration and offset strings are converted with the hmsToDouble extension.
 */
package com.solroria.videoadvertising.vast.models

import com.solroria.videoadvertising.common.extensions.hmsToDouble
import java.util.HashMap

class VastIcon(attributeList: HashMap<String, String>) {
    val program: String = attributeList[Attributes.Program.key].orEmpty()
    /**
     * A missing width or height becomes 0, while a present non-integer value makes toInt throw.
     */
    val width: Int = attributeList[Attributes.Width.key]?.toInt() ?: 0
    val height: Int = attributeList[Attributes.Height.key]?.toInt() ?: 0
    /**
     * xPosition and yPosition are kept as raw strings and are not interpreted here.
     */
    val xPosition: String = attributeList[Attributes.XPosition.key].orEmpty()
    val yPosition: String = attributeList[Attributes.YPosition.key].orEmpty()
    /**
     * duration and offset accept plain seconds or time strings like "00:00:05", and both are
     * converted to seconds.
     */
    val duration: Double = attributeList[Attributes.Duration.key]?.hmsToDouble() ?: 0.0
    val offset: Double = attributeList[Attributes.Offset.key]?.hmsToDouble() ?: 0.0
    val apiFramework: String = attributeList[Attributes.ApiFramework.key].orEmpty()
    val pxratio: Double = attributeList[Attributes.PXRatio.key]?.toDouble() ?: 0.0
    val altText: String = attributeList[Attributes.AltText.key].orEmpty()
    val hoverText: String = attributeList[Attributes.HoverText.key].orEmpty()

    // Optional values
    var iconClicks: VastIconClicks? = null
    var iconViewTracking = emptyArray<String>()
    var staticResources = emptyArray<VastStaticResource>()
    var htmlResources = emptyArray<String>()
    var iFrameResources = emptyArray<String>()

    enum class Elements(val elementName: String) {
        Icon("Icon"),
        IFrameResource("IFrameResource"),
        HtmlResource("HTMLResource"),
        IconViewTracking("IconViewTracking")
    }

    enum class Attributes(val key: String) {
        Program("program"),
        Width("width"),
        Height("height"),
        XPosition("xPosition"),
        YPosition("yPosition"),
        Duration("duration"),
        Offset("offset"),
        ApiFramework("apiFramework"),
        PXRatio("pxratio"),
        AltText("altText"),
        HoverText("hoverText")
    }
}
