package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * Holds one Linear element; the clicks and tracking events are assigned after construction.
 */
class VastLinearCreative(
    attributeList: HashMap<String, String>
): VastCreative.VastTrackable {
    enum class Elements(val elementName: String) {
        Linear("Linear"),
        Duration("Duration"),
        MediaFiles("MediaFiles"),
        VideoClicks("VideoClicks"),
        TrackingEvents("TrackingEvents"),
        Icons("Icons");
    }

    enum class Attributes(val key: String) {
        SkipOffset("skipoffset")
    }

    /**
     * Absent gives null, but a non-integer value makes toInt throw, so the constructor fails.
     */
    val skipOffset: Int? = attributeList[Attributes.SkipOffset.key].let { it?.toInt() }
    var duration: Double? = null
    override var clicks: Array<VastCreative.VastClick> = arrayOf()
    /**
     * Keeps only the clicks that are VastVideoClick instances of type ClickThrough, in their
     * original order; other click types are dropped.
     */
    fun getClickthrough(): Array<VastVideoClick> {
        return this.clicks.map { it as? VastVideoClick }
            .filterNotNull()
            .filter { it.type == VastVideoClick.Type.ClickThrough }
            .toTypedArray()
    }
    override var trackingEvents: Array<VastTrackingEvent> = arrayOf()
    var mediaFiles: VastMediaFiles = VastMediaFiles()
    var icons: Array<VastIcon> = arrayOf()
    var adParameters: VastAdParameters? = null
}
