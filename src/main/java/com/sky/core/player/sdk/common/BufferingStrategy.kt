package com.sky.core.player.sdk.common

public enum class BufferingStrategy {
    /**
     * Downloads data in larger bursts, unlike DRIP_FEED.
     */
    BURST,
    /**
     * Smooths out the time periods when bandwidth is available for use
     * by gradually downloading segments of data, possibly down to a single segment
     * depending on demand
     */
    DRIP_FEED
}
