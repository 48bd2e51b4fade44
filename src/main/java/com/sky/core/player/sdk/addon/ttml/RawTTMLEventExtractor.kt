package com.sky.core.player.sdk.addon.ttml

/**
 * Takes every span as a [RawTTMLEvent], its text kept as it is.
 */
class RawTTMLEventExtractor : TTMLEventExtractor<RawTTMLEvent> {
    override fun toTTMLEvent(startTime: String, endTime: String, event: String) =
        RawTTMLEvent(startTime, endTime, event)
}
