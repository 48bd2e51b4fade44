/*
 * Immutable enforcement flag and maximum repeat period, defaulting to off and 7000.
 */
package com.sky.core.player.sdk.addon.eventBoundary

data class EventBoundaryDetectorArgs(
    val enforce: Boolean = false,
    val maxRepeatPeriod: Long = 7000L,
)
