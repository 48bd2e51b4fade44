package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData

/**
 * Reads the event boundaries of a TTML document in the timed metadata, and TTML times as milliseconds.
 */
interface EventBoundaryTTMLParser {
    fun canParse(timedTextMetaData: String): Boolean
    fun parse(timedTextMetaData: String): List<CommonEventData>
    fun parseTime(text: String?): Long
}
