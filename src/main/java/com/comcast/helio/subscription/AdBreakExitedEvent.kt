/*
 * Data class event naming an exited ad break and why: failure or stall.
 */
package com.comcast.helio.subscription

data class AdBreakExitedEvent constructor(
        val adBreakId: String,
        val reason: Reason) : Event() {

    enum class Reason {
        PlaybackFailed, PlaybackStalled
    }
}
