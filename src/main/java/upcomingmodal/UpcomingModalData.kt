package upcomingmodal

import app.resources19.UpcomingModalInput
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.LiveItem
import java.util.Date

/**
 * The upcoming-live modal's input from a live item's modal data, with the same fallbacks as the
 * view-all screen's mapper (ViewAllItemMapper): English labels and button texts, empty texts, and
 * the current time for missing dates.
 */
fun createModalData(item: LiveItem): UpcomingModalInput {
    val data = item.upcomingLiveModal?.data
    return UpcomingModalInput(
        daysLabel = data?.countdownDayLabel ?: "DAYS",
        hoursLabel = data?.countdownHourLabel ?: "HOURS",
        minutesLabel = data?.countdownMinLabel ?: "MINUTES",
        eventTitle = data?.title ?: "",
        eventDescription = data?.description ?: "",
        ctaTitle = data?.ctaText ?: "Continue to live",
        dismissTitle = data?.dismissText ?: "No thanks",
        stopAtMs = data?.startTime?.time ?: Date().time,
        autoplayLiveAfterSeconds = data?.lastMinuteModalLifespan ?: 0,
        backgroundImage = data?.backgroundImage?.imageUrl ?: "",
        isSLE = (data?.contentType ?: item.contentType) == ItemType.SLE,
        playableDate = data?.customerPlayableDate?.time ?: Date().time
    )
}
