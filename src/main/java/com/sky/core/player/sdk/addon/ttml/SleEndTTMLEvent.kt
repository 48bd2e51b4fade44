package com.sky.core.player.sdk.addon.ttml

/**
 * The "sle-end" event of a span, with the offset its payload names.
 */
class SleEndTTMLEvent(
    override val startTime: String,
    override val endTime: String,
    val offset: Int
) : TTMLEvent(startTime, endTime)
