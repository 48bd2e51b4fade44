/*
 * Data class event naming a missed ad break: playback not ready or failed.
 */
package com.comcast.helio.subscription

data class AdBreakMissedEvent constructor(
        val adBreakId: String,
        val reason: Reason) : Event() {

    enum class Reason {
        PlaybackNotReady, PlaybackFailed
    }
}
