/*
 * Adapts one nullable search hit into the view-all card interface, flattening its event, brand,
 * league and algolia fields into strings and flags with empty, false or zero defaults. Most values
 * are computed once in property initializers at construction, including the clock reading and the
 * badge, so a card does not change as time passes. The upcoming modal data is the exception and is
 * rebuilt on every read.
 */
package viewall.items

import app.config2.EnvConfig
import app.core.manager.AppResources
import app.resources2.StringResourceIds
import com.cylara.data.model.api.bff.ItemType
import com.cylara.logic.model.viewall.ViewAllResponse
import viewall.ViewAllResultItem
import viewall.ViewAllUpcomingData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ViewAllHitItem(
    delegate: ViewAllResponse.Hit?,
    private val position: Int,
    isUserAuthenticated: () -> Boolean
) : ViewAllResultItem {

    private val hit: ViewAllResponse.Hit? = delegate
    /**
     * Each card owns its own formatter, and the formatter expects milliseconds, which is why the
     * second-based dates below are scaled first.
     */
    private val shortDateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
    private val eventDateFormat: SimpleDateFormat = SimpleDateFormat(
        if ("es" == EnvConfig.getInstance().getLocale()) "h:mm a EEE d 'DE' MMM" else "h:mm a EEE MMM d",
        Locale.getDefault()
    )
    /**
     * Event dates arrive in seconds and are multiplied by 1000; a missing date becomes 0, so it
     * formats as the epoch date instead of being skipped.
     */
    private val endTimeMillis: Long =
        (delegate?.event?.endDate ?: 0L) * 1000
    private val startTimeMillis: Long =
        (delegate?.event?.startDate ?: 0L) * 1000
    private val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
    /**
     * This is the time elapsed since the event ended: an end two days ago gives 172800000 ms and
     * remainingDays 2. An end still in the future gives a negative value, which also passes the
     * under-three-days check, and integer division truncates, so 2.9 days counts as 2.
     */
    private val remainingMillis = currentTimeMillis - endTimeMillis
    private val remainingSeconds = remainingMillis / 1000
    private val remainingMinutes = remainingSeconds / 60
    private val remainingHours = remainingMinutes / 60
    private val remainingDays = remainingHours / 24
    private val live: Boolean = delegate?.event?.status == "live"
    private val upcoming: Boolean = delegate?.event?.status == "upcoming"
    private val imagePath: String = delegate?.event?.image?.path ?: ""
    /**
     * Must stay below every field buildBadgeText reads (hit, upcoming, remainingDays,
     * startTimeMillis, eventDateFormat), because Kotlin runs initializers in order; moved higher,
     * it would see null, false or zero.
     */
    private val badgeText: String = buildBadgeText()
    /**
     * League title wins over sport title, with empty as the last fallback.
     */
    override val title: String = delegate?.league?.title ?: delegate?.sport?.title ?: ""
    private val eventTitle: String = delegate?.event?.title ?: ""
    private val whiteLogoPath: String = delegate?.brand?.whiteBrandLogo?.path ?: ""
    /**
     * Single live events show no date here; every other hit shows its start as MM/dd/yy.
     */
    private val startDateText: String =
        if (delegate?.algoliaProperties?.isSingleLiveEvent == true) "" else shortDateFormat.format(
            startTimeMillis
        )
    private val fullEventReplay = delegate?.algoliaProperties?.isFullEventReplay ?: false
    private val singleLiveEvent = delegate?.algoliaProperties?.isSingleLiveEvent ?: false
    override val pid: Long = delegate?.event?.pid ?: 0
    override val channelId: String = delegate?.brand?.channelId ?: ""
    override val machineName: String = delegate?.brand?.machineName ?: ""

    override val secondaryTitle: String get() = eventTitle

    override val isLocked: Boolean get() = hit?.event?.locked ?: false

    // Replays show a "new" badge for less than three days after they end; upcoming events show their start time.
    private fun buildBadgeText(): String {
        var text = ""
        if (hit?.algoliaProperties?.isFullEventReplay ?: false) {
            if (remainingDays < 3) {
                text = AppResources.getInstance().getString(StringResourceIds.new_badge)
            }
        } else if (upcoming) {
            text = eventDateFormat.format(startTimeMillis)
            // Dots are stripped before uppercasing, so a meridiem like "p. m." becomes "P M",
            // which the later replacements join into "PM".
            text = text.replace(".", "").uppercase()
            // Non-breaking spaces that some locales put in times become plain spaces first; the "A
            // M" and "P M" matches below would miss them otherwise.
            text = text.replace("\u00A0", " ")
            text = text.replace("A M", "AM")
            text = text.replace("P M", "PM")
        }
        return text
    }

    override val labelBadge: String get() = badgeText

    override val subtitle: String get() = whiteLogoPath

    override val tertiaryTitle: String get() = startDateText

    override val description: String get() = hit?.brand?.displayTitle ?: ""

    /**
     * Formats again on each read and ignores the single-live-event rule, so it shows a date even
     * where tertiaryTitle is empty.
     */
    override val seriesName: String get() = shortDateFormat.format(startTimeMillis)

    override val dateLabel: String get() = seriesName

    override val isReplay: Boolean get() = fullEventReplay

    override val entitlement: String get() = hit?.event?.entitlement ?: ""

    override val isLive: Boolean get() = live

    override val isLiveBroadcast: Boolean get() = upcoming

    override val isSingleLiveEvent: Boolean get() = singleLiveEvent

    /**
     * A getter, so each read builds a new object; only a status of exactly "upcoming" yields one,
     * and any other status yields null.
     */
    override val viewAllUpcomingData: ViewAllUpcomingData? get() = buildUpcomingModal()

    private fun buildUpcomingModal(): ViewAllUpcomingData? {
        val appResources = AppResources.getInstance()
        // Unlike the fields above, missing dates stay null here rather than becoming 0; the
        // content type is SLE for single live events and FER otherwise.
        return if ("upcoming" == hit?.event?.status)
            ViewAllUpcomingData(
                5,
                hit.brand?.machineName ?: "",
                hit.league?.title ?: hit.sport?.title ?: "",
                String.format(
                    appResources.getString(StringResourceIds.start_shortly_upcoming),
                    hit.event?.title ?: ""
                ),
                appResources.getString(StringResourceIds.upcoming_no_thanks),
                appResources.getString(StringResourceIds.upcoming_days),
                appResources.getString(StringResourceIds.upcoming_hours),
                appResources.getString(StringResourceIds.upcoming_minutes),
                hit.event?.endDate?.times(1000),
                hit.event?.startDate?.times(1000),
                null,
                channelId = hit.brand?.channelId ?: "",
                resourceId = hit.event?.resourceId ?: "",
                pid = hit.event?.pid,
                contentType = if (hit.algoliaProperties?.isSingleLiveEvent == true) ItemType.SLE else ItemType.FER,
                appResources.getString(StringResourceIds.upcoming_conitnue_to_live),
                appResources.getString(StringResourceIds.upcoming_conitnue_to_live),
                appResources.getString(StringResourceIds.upcoming_no_thanks),
                analyticsModalType = "Single Live Event Modal",
                analyticsProgramTitle = hit.event?.title ?: "",
                analyticsBrandTitle = hit.brand?.displayTitle ?: ""
            )
        else null
    }

    override val titleArt: String get() = imagePath
    override val league: String get() = hit?.league?.title.orEmpty()
    override val sport: String get() = hit?.sport?.title.orEmpty()
}
