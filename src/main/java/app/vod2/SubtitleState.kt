/*
 * Decides whether captions apply to a VOD player state. The result is true when main video is
 * playing, or when a pause, resume or buffering phase wraps main video; it is false for ads and
 * for every other state.
 */
package app.vod2

import app.vod.VodPlayerStateBuffering
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStateResuming
import app.vod.VodStateBase

/**
 * Unwraps at most two levels. Pausing, Paused2 and Resuming hold the playing state they came from,
 * and Buffering holds the interrupted state, which may itself be one of those wrappers. The inner
 * when expressions have no else, so each wrapped value must be video or ad. Example: Buffering
 * over Paused2 over PlayingAd gives false, while Buffering over Resuming over PlayingVideo gives
 * true.
 */
fun VodStateBase.isCaptioned() =
        when (this) {
            is VodPlayerStatePlayingVideo -> true
            is VodPlayerStatePausing ->
                when(pausing) {
                    is VodPlayerStatePlayingVideo -> true
                    is VodPlayerStatePlayingAd -> false
                }
            is VodPlayerStatePaused2 ->
                when(paused) {
                    is VodPlayerStatePlayingVideo -> true
                    is VodPlayerStatePlayingAd -> false
                }
            is VodPlayerStateResuming ->
                when(resuming) {
                    is VodPlayerStatePlayingVideo -> true
                    is VodPlayerStatePlayingAd -> false
                }
            is VodPlayerStateBuffering ->
                when(interrupted) {
                    is VodPlayerStatePlayingVideo -> true
                    is VodPlayerStatePausing ->
                        when (interrupted.pausing) {
                            is VodPlayerStatePlayingVideo -> true
                            is VodPlayerStatePlayingAd -> false
                        }
                    is VodPlayerStatePaused2 ->
                        when (interrupted.paused) {
                            is VodPlayerStatePlayingVideo -> true
                            is VodPlayerStatePlayingAd -> false
                        }
                    is VodPlayerStateResuming ->
                        when (interrupted.resuming) {
                            is VodPlayerStatePlayingVideo -> true
                            is VodPlayerStatePlayingAd -> false
                        }
                    else -> false
                }
            else -> false
        }
