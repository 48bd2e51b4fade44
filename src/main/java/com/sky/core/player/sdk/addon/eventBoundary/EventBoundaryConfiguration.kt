/*
 * Holds event boundary settings; only the enforcement flag can change after construction.
 */
package com.sky.core.player.sdk.addon.eventBoundary

data class EventBoundaryConfiguration(
    var enableEventBoundaryEnforcement: Boolean = false,
    val eventBoundaryMaxRepeatPeriod: Long = 7000L,
    val shouldHandlePlainTags: Boolean = false,
)
