package com.sky.core.player.addon.common.metadata

/**
 * The VAST/VMAP tracking events the SDK reports, by their event name in the XML.
 */
enum class TrackingType(val eventName: String) {
    ADVERT_IMPRESSION("impression"),
    FIRST_QUARTILE("firstQuartile"),
    MID_POINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    ADVERT_SKIPPED("skip"),
    ADVERT_CLICK("clickTracking"),
    ADVERT_ERROR("error"),
    BREAK_START("breakStart"),
    BREAK_END("breakEnd"),
    UNKNOWN("");

    companion object {
        /**
         * Matches the event name ignoring case; an unknown name gives [UNKNOWN].
         */
        fun getTrackingType(eventName: String): TrackingType =
            entries.firstOrNull { it != UNKNOWN && it.eventName.equals(eventName, ignoreCase = true) } ?: UNKNOWN
    }
}
