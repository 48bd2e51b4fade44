package com.solroria.videoadvertising.vmap.models

import java.util.HashMap

/**
 * One ad break of a VMAP document: when it plays (timeOffset), its ad source and its tracking.
 */
class VmapAdBreak(attributeList: HashMap<String, String>) {
    val timeOffset: String = attributeList[Attributes.TimeOffset.key] ?: ""
    val breakType: String = attributeList[Attributes.BreakType.key] ?: ""
    val breakId: String? = attributeList[Attributes.BreakId.key]
    var adSource: VmapAdSource? = null
    var trackingEvents = arrayOf<VmapTrackingEvent>()
    var extensions = arrayOf<VmapExtension>()

    enum class Elements(val elementName: String) {
        AdBreak("vmap:AdBreak")
    }

    enum class Attributes(val key: String) {
        TimeOffset("timeOffset"),
        BreakType("breakType"),
        BreakId("breakId")
    }
}
