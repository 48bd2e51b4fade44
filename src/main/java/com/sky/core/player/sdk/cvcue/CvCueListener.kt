package com.sky.core.player.sdk.cvcue

/**
 * Told when a registered cue's time range is entered or left, or when a cue could not be
 * registered.
 */
interface CvCueListener {
    fun onCueStarted(cvCue: CvCue)

    fun onCueEnded(cvCue: CvCue)

    fun onCueFailedToRegister(cvCue: CvCue)
}
