/*
 * Models ad playback progress: a begin event with timing and verifications, then quartile,
 * midpoint and completion markers.
 */
package com.cylara.cpc.player.ads

sealed class AdPlayback {

    data class Begin(val startTimeInSeconds: Float, val durationInSeconds: Float, val verifications: List<AdVerification>) : AdPlayback()
    /**
     * Plain objects lack a readable default toString, so each one names itself.
     */
    object FirstQuartile : AdPlayback() {
        override fun toString() = "FirstQuartile"
    }

    object Midpoint : AdPlayback() {
        override fun toString() = "Midpoint"
    }

    object ThirdQuartile : AdPlayback() {
        override fun toString() = "ThirdQuartile"
    }

    object Complete : AdPlayback() {
        override fun toString() = "Complete"
    }
}
