/*
 * Calls that drive view tracking: start it from a resolved ad cue, pause and resume it, and mark
 * the start and end of a seek.
 */
package com.solroria.main.ads.adapters

import com.solroria.common.time.ReTime
import com.solroria.main.ads.models.ResolvedAdCue

interface VideoViewManagerDelegate {
    fun beginTracking(adCue: ResolvedAdCue)
    fun pauseTracking()
    fun resumeTracking()
    fun seekComplete(playhead: ReTime)
    fun seekStarted()
}
