/*
 * Holds one VMAP Tracking element: its event attribute is mapped to a Type at construction, and
 * url is left for later assignment.
 */
package com.solroria.videoadvertising.vmap.models

import java.util.HashMap

/**
 * A tracking URL of a VMAP ad break, called when its event happens.
 */
class VmapTrackingEvent(attributeList: HashMap<String, String>) {
    val event: Type? = Type.fromString(attributeList[Attributes.Event.key])
    var url: String? = null

    enum class Type(val value: String) {
        BreakStart("breakStart"),
        BreakEnd("breakEnd"),
        Error("error");

        companion object {
            /**
             * An exact, case-sensitive match, so an unknown or missing value such as "breakstart"
             * yields null.
             */
            fun fromString(value: String?): Type? = values().firstOrNull { it.value == value }
        }
    }

    enum class Elements(val elementName: String) {
        TrackingEvents("vmap:TrackingEvents"),
        Tracking("vmap:Tracking")
    }

    enum class Attributes(val key: String) {
        Event("event")
    }
}
