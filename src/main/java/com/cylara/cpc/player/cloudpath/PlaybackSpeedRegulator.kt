/*
 * Declares callbacks for video start, scrubbing, and the latest buffered duration in microseconds.
 */
package com.cylara.cpc.player.cloudpath

interface PlaybackSpeedRegulator {

    fun onVideoStarted()

    fun onVideoScrubbed()
    fun setLatestBufferedDurationUs(bufferedDurationUs: Long)
}
