package com.sky.core.player.sdk.cvcue

import playerutil.secondsToMillis

// Internal extension of the CvCue class to add handling of internal entered / exited state
// flagging for in-range cues
internal class CvCueWrapper(val cvCue: CvCue) {

    var hasEntered: Boolean = false
        private set

    var hasExited: Boolean = false
        private set

    /**
     * Entered and exited are always opposite after a call, so a cue that exits can enter again on
     * a later range.
     */
    fun setCueActivityStates(entered: Boolean) {
        if (entered) {
            hasExited = false
            hasEntered = true
        } else {
            hasExited = true
            hasEntered = false
        }
    }

    /**
     * CvCue times are seconds; the range is inclusive milliseconds, e.g. 5..8 s gives 5000..8000.
     */
    val cueRange: LongRange
        get() = LongRange(
            cvCue.startTime.secondsToMillis(),
            cvCue.endTime.secondsToMillis()
        )

    val isPersistent: Boolean
        get() = cvCue.persistent

    val id: String
        get() = cvCue.id

    val startTime: Long
        get() = cvCue.startTime

    val endTime: Long
        get() = cvCue.endTime

}
