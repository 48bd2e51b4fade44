package com.comcast.helio.playback

/** Told when a seek has completed, with the time it took and the position reached. */
interface SeekEventListener {
    fun onSeekCompleted(timeMs: Long, seekTimeMs: Long)
}
