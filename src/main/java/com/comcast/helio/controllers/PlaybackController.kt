package com.comcast.helio.controllers

import com.comcast.helio.playback.PauseEventListener
import com.comcast.helio.playback.SeekEventListener
import com.comcast.helio.playback.VideoLoadEventListener

interface PlaybackController {

    /**
     * Various states the player can be in
     */
    enum class State(private val readableStr: String) {
        /**
         * The constructor string is what toString returns, so logs show the readable form, e.g.
         * "Seeking while paused".
         */
        LOADING("Loading"),
        PAUSED("Paused"),
        PLAYING("Playing"),
        /**
         * Seeking keeps track of whether playback was paused or playing before the seek began.
         */
        SEEKING_WHILE_PAUSED("Seeking while paused"),
        SEEKING_WHILE_PLAYING("Seeking while playing"),
        DONE("Done");
        override fun toString(): String {
            return readableStr
        }
    }

    /**
     * A single listener receives load, seek and pause callbacks together.
     */
    interface Listener: VideoLoadEventListener, SeekEventListener, PauseEventListener {
        companion object {
            /**
             * Default no-op listener
             */
            val DEFAULT = object: Listener {

                // Video load events
                override fun onLoadStart(timeMs: Long) {}
                // progress is passed through without any range check here.
                override fun onLoadProgress(timeMs: Long, progress: Int) {}
                override fun onLoadComplete(timeMs: Long) {}

                // Seek events
                override fun onSeekCompleted(timeMs: Long, seekTimeMs: Long) {}

                // Pause / resume events
                override fun onResume(timeMs: Long) {}
                override fun onPaused(timeMs: Long) {}
            }
        }
    }

    /**
     * Start playing.
     */
    fun play()

    /**
     * Pause the playback.
     */
    fun pause()

    /**
     * Seeks to the position specified by [timeMs] in milliseconds.
     *
     * @param timeMs  position to seek to in  milliseconds.
     * @param exact is seek accurate to frame boundaries.
     */
    fun seekTo(
        timeMs: Long,
        exact: Boolean? = null
    )

    /**
     * Stops the playback.
     */
    fun stop()

    /**
     * Constants shared by all controllers.
     */
    companion object {
        /**
         * Magic number used to seek to the live edge
         */
        const val SEEK_TIME_LIVE: Long = -10
    }
}
