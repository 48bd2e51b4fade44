package com.cylara.commonui.components.ui.player.live.exceptions

/**
 * Reported and thrown when the guide has no program airing now for the id the live player plays
 * (a program id or a channel id), so no playback analytics can be built.
 */
class NoCurrentProgramFoundException(
    val id: String?,
) : RuntimeException("No current program found for id: '$id'")
