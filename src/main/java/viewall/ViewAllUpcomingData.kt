/*
 * Holds the text, timing and analytics values for an upcoming event's modal. It is a plain class,
 * so equality is by reference and toString gives the default identity form.
 */
package viewall

import com.cylara.data.model.api.bff.ItemType

class ViewAllUpcomingData(
    val lastMinuteModalLifespan: Int,
    val machineName: String?,
    val title: String?,
    val description: String?,
    val dismissText: String,
    val countdownDayLabel: String,
    val countdownHourLabel: String,
    val countdownMinutesLabel: String,
    val customerPlayableDate: Long?,
    val startTime: Long?,
    val backgroundImage: String?,
    val channelId: String?,
    private val resourceId: String?,
    private val pid: Long?,
    val contentType: ItemType,
    val ctaText: String,
    val analyticsModalName: String,
    private val analyticsDismissText: String,
    val analyticsModalType: String,
    val analyticsProgramTitle: String?,
    val analyticsBrandTitle: String?,
)
