package com.cylara.cpc.player.bionic.manifest

/**
 * Base type for our segment tag containers
 */
sealed class SegmentTag {
    /**
     * Both values are in milliseconds.
     */
    abstract var programDateTime: Long
    abstract var durationMs: Long
}
