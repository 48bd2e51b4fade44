/*
 * Models one Tracking element of a VAST creative. The constructor reads the event and offset
 * attributes from the parsed attribute map, and url and tracked are left for later assignment.
 * Type, Elements and Attributes hold the exact XML strings that the lookups compare against.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

/**
 * A tracking URL of a VAST creative, called once when its event happens (tracked marks it sent).
 */
class VastTrackingEvent(attributeList: HashMap<String, String>) {
    /**
     * Null when the event attribute is missing or names no listed Type; for example "close" gives
     * null.
     */
    val type: Type? = Type.fromString(attributeList[Attributes.Event.key])
    val offset: String? = attributeList[Attributes.Offset.key]
    var url: String? = null
    var tracked: Boolean = false

    enum class Type(val value: String) {
        CreativeView("creativeView"),
        Start("start"),
        FirstQuartile("firstQuartile"),
        Midpoint("midpoint"),
        ThirdQuartile("thirdQuartile"),
        Complete("complete"),
        Mute("mute"),
        Unmute("unmute"),
        Pause("pause"),
        Resume("resume"),
        Rewind("rewind"),
        Skip("skip"),
        Fullscreen("fullscreen"),
        ExitFullscreen("exitFullscreen"),
        Expand("expand"),
        AcceptInvitationLinear("acceptInvitationLinear"),
        CloseLinear("closeLinear"),
        Progress("progress");

        companion object {
            /**
             * A case-sensitive scan of all values: "start" gives Start, but "Start" gives null.
             */
            fun fromString(value: String?): Type? = values().firstOrNull { it.value == value }
        }
    }

    enum class Elements(val elementName: String) {
        TrackingEvents("TrackingEvents"),
        Tracking("Tracking")
    }

    enum class Attributes(val key: String) {
        Event("event"),
        Offset("offset")
    }
}
