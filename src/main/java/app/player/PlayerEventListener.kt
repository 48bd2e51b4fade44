/*
 * Declares the callbacks a player uses to pass seeks, carousel state, preview watch progress and
 * resets to a delegate.
 */
package app.player

import app.analytics.video.VideoPreviewAnalytics
import carousel.CarouselState2

/**
 * Delegate interface for player event propagation
 * */
interface PlayerEventListener {
    fun onSeek(position: Long)
    fun onCarouselState(state: CarouselState2)
    fun onPreviewProgress(videoAnalytics: VideoPreviewAnalytics, watchTime: Long, duration: Long)
    fun onPlayerReset()
}
