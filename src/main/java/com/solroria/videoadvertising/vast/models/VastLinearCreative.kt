/*
 * Models a VAST Linear creative. Clicks and tracking events are exposed through the VastTrackable
 * interface, alongside duration, media files, icons and ad parameters. Only the skip offset comes
 * from attributes; every other field starts empty or null and is assigned after construction.
 */
package com.solroria.videoadvertising.vast.models

import com.solroria.videoadvertising.common.extensions.hmsToDouble
import java.util.HashMap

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
     * Plain seconds or a time like "00:00:05" give whole seconds; absent or percentage values give
     * null.
     */
    val skipOffset: Int? = attributeList[Attributes.SkipOffset.key]?.takeUnless { it.endsWith("%") }?.hmsToDouble()?.toInt()
    var duration: Double? = null
    override var clicks: Array<VastCreative.VastClick> = arrayOf()
    /**
     * Returns a new array holding, in order, the clicks that are VastVideoClick instances of type
     * ClickThrough. The safe cast drops other VastClick kinds, and an empty clicks array yields an
     * empty result.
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
