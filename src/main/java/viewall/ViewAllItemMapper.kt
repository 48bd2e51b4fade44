/*
 * Converts a ViewAllUpcomingData into the UpcomingModalInput for the upcoming-event modal.
 * Nullable text becomes an empty string, and nullable times fall back to the current time in
 * milliseconds.
 */
package viewall

import app.resources19.UpcomingModalInput
import com.cylara.data.model.api.bff.ItemType
import java.util.Date

object ViewAllItemMapper {
    fun map(item: ViewAllUpcomingData): UpcomingModalInput {
        // Missing dates fall back to the current time
        val customerPlayableDate = item.customerPlayableDate ?: Date().time
        // startTime becomes stopAtMs, so a missing start time gives a stop point equal to the
        // moment of mapping, which has already passed by the time the modal shows.
        val startTime = item.startTime ?: Date().time
        // isSLE is true only when contentType equals ItemType.SLE.
        return UpcomingModalInput(
            daysLabel = item.countdownDayLabel,
            hoursLabel = item.countdownHourLabel,
            minutesLabel = item.countdownMinutesLabel,
            eventTitle = item.title ?: "",
            eventDescription = item.description ?: "",
            ctaTitle = item.ctaText,
            dismissTitle = item.dismissText,
            stopAtMs = startTime,
            autoplayLiveAfterSeconds = item.lastMinuteModalLifespan,
            backgroundImage = item.backgroundImage ?: "",
            isSLE = item.contentType == ItemType.SLE,
            playableDate = customerPlayableDate
        )
    }
}
