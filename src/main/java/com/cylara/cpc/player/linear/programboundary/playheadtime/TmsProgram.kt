/*
 * Judges whether a new TMS id repeats this one. A matching id counts if it fired under ten minutes
 * ago or the local minute is near :00 or :30. Every getter reads the clock when called.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import java.util.Calendar
import java.util.Date

data class TmsProgram(val tmsId: String, val firedTimestamp: Date) {

    private val isTooCloseToLastProgramChange: Boolean
        get() {
            val timeOfLatestProgramChange = firedTimestamp.time
            val currentTime = Date().time
            // Fired at 12:00:00 gives 12:10:00, so a check at 12:09 is true.
            val difference = timeOfLatestProgramChange + 10 * 60 * 1000 // 10min in milliseconds
            return difference > currentTime
        }

    private val isTooFarFromThirty: Boolean
        get() {
            val currentTimestamp = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentTimestamp
            return calendar.get(Calendar.MINUTE) in 25..35 // 5 min threshold around :30
        }

    private val isTooFarFromZero: Boolean
        get() {
            val currentTimestamp = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentTimestamp
            val minute = calendar.get(Calendar.MINUTE)
            // True for minutes 55 through 59 and 0 through 5, default time zone.
            return (minute in 55..60) || minute in 0..5 // 5 min threshold around :00
        }

    val repetitiveReason: String
        get() = when {
            isTooCloseToLastProgramChange -> "Within 10min of last program change"
            isTooFarFromThirty -> "Program did not end close to min :30"
            isTooFarFromZero -> "Program did not end close to min :00"
            else -> "Undefined"
        }

    fun isRepetitive(newTmsId: String): Boolean {
        // A different id is never repetitive, whatever the time.
        if (tmsId != newTmsId) {
            return false
        }
        return isTooCloseToLastProgramChange || isTooFarFromZero || isTooFarFromThirty
    }
}
