package com.comcast.helio.playback

/** Told of the loading of a video: its start, progress (percent) and completion. */
interface VideoLoadEventListener {
    fun onLoadStart(timeMs: Long)
    fun onLoadProgress(timeMs: Long, progress: Int)
    fun onLoadComplete(timeMs: Long)
}
