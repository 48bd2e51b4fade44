package com.comcast.helio.subscription

/**
 * Carries the new size of the video.
 *
 * @property eventTime The event time when this Event happened.
 * @property width Width of video
 * @property height Height of video
 * @property unappliedRotationDegrees Rotation of video
 * @property pixelWidthHeightRatio Pixel ratio of video
 */
data class VideoSizeChangedEvent(val eventTime: HelioEventTime?, val width: Int, val height: Int, val unappliedRotationDegrees: Int, val pixelWidthHeightRatio: Float) : Event()
