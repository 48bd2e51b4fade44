package app.vod

/**
 * Sealed, so each playing state is one of the subclasses declared in this module.
 */
sealed class VodPlayerStatePlaying : VodPlaybackEvent()

/**
 * Elapsed video time of the state, in the playing state it wraps (pausing, paused, resuming,
 * buffering); -1 where no video is playing (ads, other states).
 */
fun VodStateBase.getTimeElapsed(): Int =
    when (this) {
        is VodPlayerStatePlayingVideo -> timeElapsed
        is VodPlayerStatePausedBase -> resuming.getTimeElapsed()
        is VodPlayerStateResuming -> resuming.getTimeElapsed()
        is BufferingState -> interrupted.getTimeElapsed()
        else -> -1
    }

/**
 * True while video (not an ad) is playing, or is paused, pausing or resuming with video under it.
 */
fun VodStateBase.isActive(): Boolean =
    when (this) {
        is VodPlayerStatePlayingVideo -> true
        is VodPlayerStatePausedBase -> resuming is VodPlayerStatePlayingVideo
        is VodPlayerStateResuming -> resuming is VodPlayerStatePlayingVideo
        else -> false
    }

/**
 * The video playing state of an active state (see [isActive]); any other state throws.
 */
fun VodStateBase.asPlaying(): VodPlayerStatePlayingVideo =
    when (this) {
        is VodPlayerStatePlayingVideo -> this
        is VodPlayerStatePausedBase -> resuming as VodPlayerStatePlayingVideo
        is VodPlayerStateResuming -> resuming as VodPlayerStatePlayingVideo
        else -> error("[asPlaying] not a video playback state: $this")
    }

/**
 * The playable the state is about: the one loaded or playing, completed, or the one that failed;
 * null where there is none (idle, initializing, canceled, failed by an exception).
 */
fun VodStateBase.getPlaybackMedia(): Playable? =
    when (this) {
        is VodPlayerStateInitialized -> playable
        is CompletedState -> playable
        is FailedState -> (reason as? FailedReasonError)?.vod
        else -> null
    }

/**
 * True when nothing plays: idle, or playback completed, canceled or failed.
 */
fun VodStateBase.isStoppedOrIdle(): Boolean =
    this is VodPlayerStateIdle || this is VodPlayerStateBase

fun VodStateBase.isIdle(): Boolean = this is VodPlayerStateIdle
