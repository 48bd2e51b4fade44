package com.comcast.helio.subscription

/**
 * Carries the size of the video surface.
 *
 * @property width The width of the video surface in pixels of a playing video.
 * @property height The height of a video surface in pixels of a playing video.
 */
data class SurfaceSizeChangedEvent(val width: Int, val height: Int) : Event()
