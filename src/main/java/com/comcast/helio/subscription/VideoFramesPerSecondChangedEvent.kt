package com.comcast.helio.subscription

/**
 * Carries the new video frame rate.
 *
 * @property fps Frames per second of the video.
 */
data class VideoFramesPerSecondChangedEvent(val fps: Float) : Event()
