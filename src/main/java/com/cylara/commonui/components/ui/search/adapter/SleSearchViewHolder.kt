/*
 * Builds the display values for a search hit about a timed event: its badge text, the fraction of
 * the event still left, and a league-or-sport title. Event start and end dates are read in seconds
 * and multiplied by 1000 so they can be compared with the current clock in milliseconds. A missing
 * date counts as 0. The date formatter is created once per holder from the configured locale.
 */
package com.cylara.commonui.components.ui.search.adapter

import android.view.View
import app.core.manager.AppResources
import app.config2.EnvConfig
import app.resources3.StringResources
import com.cylara.logic.model.AlgoliaHit
import settings.ui.BindingViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SleSearchViewHolder(itemView: View) : BindingViewHolder(itemView) {
    /**
     * A configured locale of "es" puts the day before the month with a literal 'DE'. Any other
     * locale uses month then day, but formatting always follows the device's default locale.
     */
    private val dateFormat = SimpleDateFormat(
        if ("es" == EnvConfig.getInstance().locale) "h:mm a EEE d 'DE' MMM" else "h:mm a EEE MMM d",
        Locale.getDefault(),
    )

    fun getBadgeText(hit: AlgoliaHit): String {
        val end: Long = (hit.event?.endDate ?: 0L) * 1000
        val start: Long = (hit.event?.startDate ?: 0L) * 1000
        val now: Long = Calendar.getInstance().getTimeInMillis()
        // Integer division truncates to whole days, so an end 71 hours ago gives 2. A missing end
        // date counts from the epoch, which gives a very large number.
        val daysPassed: Long = (now - end) / 1000 / 60 / 60 / 24
        return if (hit.algoliaProperties?.isFullEventReplay == true) {
            // A full replay shows the "new" badge only while fewer than 3 whole days have passed
            // since it ended, so 2 days shows the badge and 3 shows nothing.
            if (daysPassed >= 3) {
                ""
            } else {
                AppResources.getInstance().getString(StringResources.badge_new)!!
            }
        } else {
            if (hit.isSleUpcoming == true) {
                // Dots are stripped before uppercasing, and then spaced meridiem markers are
                // rejoined. For example, "7:30 p. m." becomes "7:30 P M" and then "7:30 PM".
                // Non-breaking spaces are turned into plain spaces first so that the match works.
                val dateText = dateFormat.format(start).replace(".", "").uppercase()
                dateText.replace("\u00A0", " ")
                    .replace("A M", "AM")
                    .replace("P M", "PM")
            } else {
                AppResources.getInstance().getString(StringResources.badge_live)!!
            }
        }
    }

    fun getProgress(hit: AlgoliaHit): Float {
        val endTime: Long = (hit.event?.endDate ?: 0L) * 1000
        val startTime: Long = (hit.event?.startDate ?: 0L) * 1000
        val currentTime: Long = Calendar.getInstance().getTimeInMillis()

        // Calculate total duration and remaining time
        val duration: Long = endTime - startTime
        // The result is not clamped. A one-hour event 30 minutes in gives 0.5, before the start it
        // is above 1, and after the end it is negative.
        val timeLeft: Long = endTime - currentTime

        // Fraction of the event still remaining, on a 0.0 to 1.0 scale
        return (timeLeft.toFloat() / duration.toFloat())
    }

    /**
     * The league title wins when present, then the sport title, and otherwise an empty string.
     */
    fun getLeagueOrSportTitle(hit: AlgoliaHit): String {
        var titleLeague: String? = ""
        if (hit.league != null) {
            titleLeague = hit.league!!.title
            if (titleLeague != null) {
                return titleLeague
            }
        }
        var titleSport: String? = ""
        if (hit.sport != null) {
            titleSport = hit.sport!!.title
            if (titleSport != null) {
                return titleSport
            }
        }
        return ""
    }
}
