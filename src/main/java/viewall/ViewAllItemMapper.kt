package viewall

import app.resources19.UpcomingModalInput
import com.cylara.data.model.api.bff.ItemType
import java.util.Date

/**
 * Turns upcoming data into modal input.
 */
object ViewAllItemMapper {
    /**
     * Null text fields become empty strings; isSle is true only when contentType is ItemType.SLE.
     */
    fun map(item: ViewAllUpcomingData): UpcomingModalInput {
        // Missing dates fall back to the current time
        val customerPlayableDate = item.customerPlayableDate ?: Date().time
        // Each fallback reads the clock separately, so the two defaults may differ by a
        // millisecond or so.
        val startTime = item.startTime ?: Date().time
        return UpcomingModalInput(
            countdownDayLabel = item.countdownDayLabel,
            countdownHoursLabel = item.countdownHourLabel,
            countdownMinutesLabel = item.countdownMinutesLabel,
            title = item.title ?: "",
            description = item.description ?: "",
            ctaText = item.ctaText,
            dismissText = item.dismissText,
            startTime = startTime,
            lastMinuteModalLifespan = item.lastMinuteModalLifespan,
            backgroundImage = item.backgroundImage ?: "",
            isSle = item.contentType == ItemType.SLE,
            customerPlayableDate = customerPlayableDate
        )
    }
}
