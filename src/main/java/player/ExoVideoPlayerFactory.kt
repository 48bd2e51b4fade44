/*
 * Each createPlayer call builds a new ExoVideoPlayer from the stored context.
 */
package player

import android.content.Context

class ExoVideoPlayerFactory(private var context: Context) : VideoPlayerFactory {
    override fun createPlayer(): VideoPlayer = ExoVideoPlayer(context)
}
