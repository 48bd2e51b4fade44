/*
 * Holds a TTML event's raw text with its start and end times.
 */
package com.sky.core.player.sdk.addon.ttml

class RawTTMLEvent(
    override val startTime: String?,
    override val endTime: String?,
    val event: String
) : TTMLEvent(startTime, endTime)
