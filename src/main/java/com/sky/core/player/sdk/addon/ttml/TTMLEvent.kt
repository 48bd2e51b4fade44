package com.sky.core.player.sdk.addon.ttml

/**
 * An event read from a TTML paragraph, with the paragraph's begin and end times as written.
 */
abstract class TTMLEvent(
    open val startTime: String?,
    open val endTime: String?
)
