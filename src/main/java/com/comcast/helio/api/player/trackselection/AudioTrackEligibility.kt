/*
 * Holds two flags for an audio track; the filter result defaults to null, which is kept apart from
 * false.
 */
package com.comcast.helio.api.player.trackselection

data class AudioTrackEligibility(
    val isSupportedAndWithinConstraints: Boolean = false,
    val hasPassedAudioTrackFilter: Boolean? = null,
)
