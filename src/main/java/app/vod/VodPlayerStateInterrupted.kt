package app.vod

/**
 * An interrupted state keeps its cue points so playback can resume with them.
 */
sealed class VodPlayerStateInterrupted : VodPlayerStateInitialized() {
  abstract val adCuePoints: AdBreaks
}

/** Ongoing playback is the interrupted state under another name. */
typealias VodPlaybackUpdate = VodPlayerStateInterrupted
