package com.sky.core.player.sdk.addon.eventBoundary

import com.sky.core.player.addon.common.data.CommonEventData

/**
 * Parser to extract [CommonEventData] from plain metadata tags
 */
interface EventBoundaryParser {
    /**
     * Returns null when the tags hold no event; begin and end times are optional.
     */
    fun parse(
        tagsText: String,
        beginTime: String? = null,
        endTime: String? = null,
    ): CommonEventData?
}
