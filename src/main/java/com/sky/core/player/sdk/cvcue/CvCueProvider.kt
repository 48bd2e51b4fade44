package com.sky.core.player.sdk.cvcue

/**
 * Registers the app's cue points on the playhead and tells a [CvCueListener] when they start and
 * end.
 */
interface CvCueProvider {
    fun registerCue(cvCue: CvCue): Boolean

    fun setCvCueListener(cvCueListener: CvCueListener)

    fun unregisterCue(cvCueId: String): Boolean
}
