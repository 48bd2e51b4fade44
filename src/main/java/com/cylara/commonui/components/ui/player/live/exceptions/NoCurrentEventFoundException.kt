package com.cylara.commonui.components.ui.player.live.exceptions

/**
 * Reported and thrown when the event schedule has no event for the pid the live player plays.
 */
class NoCurrentEventFoundException(
    val pid: String?,
) : RuntimeException("No current event found for pid: '$pid'")
