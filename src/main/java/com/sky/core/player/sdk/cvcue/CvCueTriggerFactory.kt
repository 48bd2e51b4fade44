package com.sky.core.player.sdk.cvcue

import playhead.trigger.CueTrigger

class CvCueTriggerFactory(private val cvCue: CvCue, private val cvCueListener: CvCueListener?) {

    /*
      Called either from a new CvCue registration call with a null shiftedStartTime value,
      or a already registered CvCue which has a start time in the past value being held in
      shiftedStartTime.
     */
    fun build(shiftedStartTime: Long? = null): CueTrigger {
        // A null shiftedStartTime, or none passed, keeps the original cue.
        val cue = shiftedStartTime?.run {
            getShiftedCvCue(cvCue, shiftedStartTime)
        } ?: run {
            cvCue
        }

        // Handlers capture the shifted cue, so listeners receive the shifted times and a null
        // listener makes both handlers no-ops.
        return CueTrigger(
            cueWrapper = CvCueWrapper(cue),
            entryHandler = { cvCueListener?.onCueStarted(cue) },
            exitHandler = { cvCueListener?.onCueEnded(cue) }
        )
    }

    /**
     * Keeps the original duration; e.g. 100..130 shifted to 200 gives 200..230.
     */
    private fun getShiftedCvCue(original: CvCue, shiftedStartTime: Long): CvCue =
        CvCue(
            id = original.id,
            type = original.type,
            startTime = shiftedStartTime,
            endTime = shiftedStartTime + (original.endTime - original.startTime),
            data = original.data,
            persistent = original.persistent,
            timeTolerance = original.timeTolerance
        )
}
