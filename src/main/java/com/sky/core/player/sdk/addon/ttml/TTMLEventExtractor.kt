package com.sky.core.player.sdk.addon.ttml

/**
 * Turns the span text of a TTML paragraph into an event of its kind, or null when the text is not one.
 */
interface TTMLEventExtractor<T : TTMLEvent> {
    fun toTTMLEvent(startTime: String, endTime: String, event: String): T?
}
