/*
 * createPlayer returns a VideoPlayer; ExoVideoPlayerFactory builds a new ExoVideoPlayer on each
 * call.
 */
package player

interface VideoPlayerFactory {
    fun createPlayer(): VideoPlayer
}
