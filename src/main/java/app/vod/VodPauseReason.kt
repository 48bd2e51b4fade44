/*
 * Enumerates why playback paused; VodPlayerStatePaused carries one as its reason.
 */
package app.vod

enum class VodPauseReason {
    ACTION,

    FINISHING,

    BACKGROUND,

    PAUSE_AD
}
