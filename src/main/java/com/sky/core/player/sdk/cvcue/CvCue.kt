package com.sky.core.player.sdk.cvcue

/**
 * Cvcue
 * @param id the id will be returned in the callback
 * @param type {@link CvCueType} will be used to determine the operation to perform when the cue occurs
 * @param startTime milliseconds, corresponding to the {@link Playhead}
 * @param endTime milliseconds, corresponding to the {@link Playhead}
 * @param data any custom data the customer may need to handle the callback
 * @param persistent indicates whether the cue will be triggered once, or multiple times.
 *
 */
data class CvCue(
    val id: String,
    val type: CvCueType,
    val startTime: Long,
    val endTime: Long,
    val data: Any?,
    val persistent: Boolean,
    val timeTolerance: Long
)
