/*
 * Turns a guide program's end time into localized time-left text. The minutes until the end are
 * sorted into a RemainingTime case, and each case is rendered with the hour and minute plural
 * strings. The result is then wrapped in the time_left string.
 */
package com.cylara.commonui.components.ui.player.live.guide

import android.content.res.Resources
import com.cylara.data.model.api.bff.GuideProgramData
import app.device3.TimeUtils
import resources.R
import java.util.Date
import java.util.concurrent.TimeUnit

private val MINUTES_PER_HOUR = TimeUnit.HOURS.toMinutes(1)

private fun getRemainingTime(endTime: Date): RemainingTime {
    val minutesLeft = TimeUtils.minutesUntil(endTime)
    // Anything under 60 minutes is shown as minutes only; for example, 45 minutes gives
    // JustMinutes(45).
    return if (minutesLeft < MINUTES_PER_HOUR) {
        RemainingTime.JustMinutes(minutesLeft.toInt())
    } else {
        val hoursLeft = TimeUnit.MINUTES.toHours(minutesLeft)
        // This is the remainder after whole hours: 135 minutes gives 2 hours and 15 minutes, while
        // 120 gives a remainder of 0 and so JustHours(2).
        val partOfHour = minutesLeft % MINUTES_PER_HOUR
        if (partOfHour == 0L) {
            RemainingTime.JustHours(hoursLeft.toInt())
        } else {
            RemainingTime.MinsAndHours(partOfHour.toInt(), hoursLeft.toInt())
        }
    }
}

private fun getHoursLeftText(resources: Resources, hoursLeft: Int) =
    resources.getQuantityString(
        R.plurals.hours_left,
        hoursLeft,
        hoursLeft.toString(),
    )

private fun getMinutesLeftText(resources: Resources, minutesLeft: Int) =
    resources.getQuantityString(
        R.plurals.min_left,
        minutesLeft,
        minutesLeft,
    )

fun getRemainingTimeText(resources: Resources, programData: GuideProgramData): String {
    // This throws if the program has no end time.
    val remainingTime = getRemainingTime(programData.endTime!!)

    // For the mixed case, the hour text comes first, followed by one space and then the minute
    // text.
    val remainingTimeString = when (remainingTime) {
        is RemainingTime.JustHours -> getHoursLeftText(resources, remainingTime.hours)
        is RemainingTime.JustMinutes -> getMinutesLeftText(resources, remainingTime.minutes)
        is RemainingTime.MinsAndHours ->
            "${getHoursLeftText(resources, remainingTime.hours)} " +
                getMinutesLeftText(resources, remainingTime.minutes)
    }

    return resources.getString(
        R.string.time_left,
        remainingTimeString,
    )
}
