/*
 * Helpers over player states and VOD items. getVodTitle reads the initialized playable's title.
 * isPlaybackBlocked decides from the receiver state, and in the idle case also from curState,
 * whether playback counts as blocked. toPlayable builds the VodContent variant that matches the
 * Playable's type, with getPid supplying the video id for sports items.
 */
package app.vod2

import app.video.analytics.ReplayVodItem
import app.video.analytics.UpcomingVodItem
import app.vod.BufferingState
import app.vod.CanceledState
import app.vod.CompletedState
import app.vod.FailedState
import app.vod.LoopPlayable
import app.vod.NamedVodSource
import app.vod.Playable
import app.vod.SportsItem
import app.vod.VodItem
import app.vod.VodPauseReason
import app.vod.VodPlayableAnalyticsEmpty
import app.vod.VodContent
import app.vod.VodPlayablePlaylistDefined
import app.vod.VodPlayableDetailsDefault
import app.vod.VodPlayableDetailsRecord
import app.vod.VodPlayableDetailsSequential
import app.vod.VodPlaybackUpdate
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStatePreparing
import app.vod.VodPlayerStateReady
import app.vod.VodPlayerStateResuming
import app.vod.VodSourceAlt
import app.vod.VodStateBase

fun VodStateBase.getVodTitle(): String {
    // Returns the playable's title; every state other than VodPlayerStateInitialized, or a null
    // title, gives an empty string.
    return (this as? VodPlayerStateInitialized)?.playable?.title.orEmpty()
}

/**
 * Because the when is used as a value with no else branch, it must cover every VodStateBase
 * subtype, so a new subtype will not compile until it is handled here.
 */
fun VodStateBase.isPlaybackBlocked(curState: VodStateBase): Boolean {
    // An idle receiver counts as blocked only when curState is CompletedState; no other case reads
    // curState.
    val isBlocked = when (this) {
        is VodPlayerStateIdle -> when (curState) {
            is CompletedState -> true
            else -> false
        }
        is VodPlayerStateInitializing,
        is VodPlayerStatePreparing,
        is VodPlayerStateReady -> false
        is BufferingState -> when (val interrupted = interrupted) {
            is VodPlayerStateResuming -> when (interrupted.pausedReason) {
                // A buffering state resuming from a background pause is not blocked; any other
                // pause reason blocks.
                VodPauseReason.BACKGROUND -> false
                else -> true
            }
            is VodPlaybackUpdate -> true
            is VodPlayerStateReady -> false
        }
        is VodPlayerStatePlayingVideo,
        is VodPlayerStatePlayingAd -> true
        is VodPlayerStatePaused2 -> when (pausedReason) {
            // Paused for BACKGROUND is not blocked and every other reason blocks; pausing below
            // follows the same rule.
            VodPauseReason.BACKGROUND -> false
            else -> true
        }
        is CompletedState,
        is FailedState,
        is CanceledState -> true
        is VodPlayerStatePausing -> when (pausedReason) {
            VodPauseReason.BACKGROUND -> false
            else -> true
        }
        is VodPlayerStateResuming -> when (pausedReason) {
            // Resuming from a background pause blocks only when the resumed ad is playing with its
            // microsite open; resuming a video does not block.
            VodPauseReason.BACKGROUND -> when (resuming) {
                is VodPlayerStatePlayingAd -> when {
                    (resuming as VodPlayerStatePlayingAd).isAdPlaying -> when {
                        (resuming as VodPlayerStatePlayingAd).isMicrositeOpen -> true
                        else -> false
                    }
                    else -> false
                }
                is VodPlayerStatePlayingVideo -> false
            }
            else -> true
        }
    }
    return isBlocked
}

/**
 * A LoopPlayable with a null playlistId throws from the !! operator, and any unlisted Playable
 * type throws IllegalStateException.
 */
fun VodItem.toPlayable(vod: Playable): VodContent {
    return when (vod) {
        is LoopPlayable -> VodPlayablePlaylistDefined(
                playlistId = vod.playlistId!!,
                playlistMachineName = guid
        )
        is NamedVodSource -> VodPlayableDetailsSequential(
                videoId = guid,
                playlistMachineName = vod.getLabel(),
                VodPlayableAnalyticsEmpty
        )
        is SportsItem -> VodPlayableDetailsRecord(
                videoId = getPid(),
                VodPlayableAnalyticsEmpty
        )
        is VodSourceAlt -> VodPlayableDetailsDefault(
                videoId = guid,
                VodPlayableAnalyticsEmpty
        )
        else -> error("[toPlayable] unexpected Vod: $vod")
    }
}

/**
 * Only replay and upcoming analytics items carry a pid; other items give an empty video id.
 */
private fun VodItem.getPid(): String {
    return when (this) {
        is ReplayVodItem -> pid
        is UpcomingVodItem -> pid
        else -> ""
    }
}
