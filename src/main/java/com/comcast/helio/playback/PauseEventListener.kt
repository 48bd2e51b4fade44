package com.comcast.helio.playback

/** Told when playback pauses and resumes. */
interface PauseEventListener {
    fun onResume(timeMs: Long)
    fun onPaused(timeMs: Long)
}
