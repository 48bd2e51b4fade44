/*
 * Sends CTA click analytics to AnalyticsTracker, and each of the three logging methods hands its
 * work to the injected scheduler through runTask. Each method first writes a verbose log line
 * under TAG, then calls a tracker method with the Context given to the constructor. The
 * content-click path turns nullable fields of ContentData and of the CTA's analytics into non-null
 * defaults and logs the full content click. Then, depending on the destination type, it also sets
 * an additional-info value built from the same ContentData. The class holds no state beyond the
 * context and the scheduler.
 */
package cta.analytics

import android.content.Context
import analytics.model.AdditionalInfoLive
import analytics.model.AdditionalInfoVideo
import analytics.model.createLiveInfo
import analytics.model.createVideoInfo
import app.analytics.AnalyticsTracker
import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.AnalyticsData
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.CtaLink
import app.rx.runTask
import io.reactivex.Scheduler

/**
 * CtaAnalyticsEntry builds a new instance of this gateway for every click, passing the io
 * scheduler.
 */
class CtaAnalyticsGateway(
    private val context: Context,
    private val scheduler: Scheduler
) : CtaAnalyticsTracker {

    override fun logClickAction(cta: CtaItem, pageBrand: String, customShelfTitle: String) {
        scheduler.runTask {
            LogShortcuts.verbose(
                TAG,
                "[logClickAction] cta: %s, pageBrand: %s, customShelfTitle: %s",
                cta,
                pageBrand,
                customShelfTitle
            )
            // The CTA title falls back to an empty string when the CTA has no analytics, while the
            // other empty strings and the false flag are fixed arguments.
            AnalyticsTracker.logItemClickDetails(
                context,
                cta.analytics?.ctaTitle ?: "",
                pageBrand,
                "",
                "",
                customShelfTitle,
                false,
                ""
            )
        }
    }

    override fun logClickActionWithParent(
        cta: CtaItem,
        parentAnalyticsData: AnalyticsData,
        pageBrand: String,
        customShelfTitle: String
    ) {
        scheduler.runTask {
            LogShortcuts.verbose(
                TAG,
                "[logClickAction] cta: %s, pageBrand: %s, customShelfTitle: %s",
                cta, pageBrand, customShelfTitle
            )
            // Unlike logClickAction, this passes the CTA's analytics object whole, and it may be
            // null, together with the parent's analytics data.
            AnalyticsTracker.logCtaExit(
                context, cta.analytics, parentAnalyticsData, customShelfTitle, pageBrand
            )
        }
    }

    override fun logContentClick(cta: CtaItem, contentData: ContentData) {
        scheduler.runTask {
            // The format string has a placeholder, filled with the CTA.
            LogShortcuts.verbose(TAG, "[logContentClick] cta: %s", cta)
            val pageBrand = contentData.pageBrand ?: ""
            // Series wins over movie, so a CTA with series "S" and movie "M" yields "S", and a CTA
            // with neither yields an empty string.
            val analyticsType = cta.analytics?.series ?: cta.analytics?.movie ?: ""
            // Missing positions get different defaults: a null content position becomes 1 and a
            // null shelf position becomes -1, so contentPosition = null with customShelfPosition =
            // 3 logs 1 and 3.
            val contentPos = contentData.contentPosition ?: 1
            val shelfPos = contentData.customShelfPosition ?: -1
            val shelfTitle = contentData.customShelfTitle ?: ""
            val shelfType = contentData.customShelfType ?: ""
            val clickedItem = contentData.itemClickedName ?: ""
            val progType = cta.analytics?.programmingType ?: ""
            val brandTitle = cta.analytics?.brand?.title ?: ""
            val seriesTitle = cta.analytics?.series ?: ""
            val season = cta.analytics?.seasonNumber ?: ""
            val mpx = cta.analytics?.mpxGuid ?: ""
            // A true flag gives "Entitled", false gives "Free", and a null flag or missing
            // analytics gives "None".
            val locked = when (cta.analytics?.locked) {
                true -> "Entitled"
                false -> "Free"
                else -> "None"
            }
            val playlist = cta.analytics?.playlistTitle ?: ""
            val sponsor = contentData.sponsorName ?: ""
            val screenName = contentData.machineName ?: ""
            // Only an explicit true counts as live, so null analytics or a null or false flag
            // gives "None".
            val isLive = if (cta.analytics?.isLive == true) "Live" else "None"
            AnalyticsTracker.logContentClickFull(
                context,
                analyticsType,
                contentPos,
                shelfPos,
                shelfTitle,
                shelfType,
                clickedItem,
                progType,
                seriesTitle,
                season,
                mpx,
                locked,
                playlist,
                pageBrand,
                brandTitle,
                "",
                "",
                "",
                "",
                "",
                sponsor,
                screenName,
                null,
                null,
                isLive,
                null
            )
            // This runs after the full content click is logged, and destination types not listed
            // here, including a null type, set no additional info.
            when (cta.analytics?.destinationType) {
                CtaLink.DestinationType.SERIES,
                CtaLink.DestinationType.MOVIE,
                CtaLink.DestinationType.VIDEO,
                CtaLink.DestinationType.PLAYLIST,
                CtaLink.DestinationType.SINGLE_EVENT -> {
                    // The additional info gets the raw nullable ContentData fields, not the
                    // defaulted values computed above.
                    val videoEvent = buildContentEvent(contentData)
                    AnalyticsTracker.setAdditionalInfoValue(videoEvent)
                }
                // An internal page sets live shelf info only when its destination is "live" in any
                // letter case, and a null destination sets nothing.
                CtaLink.DestinationType.INTERNAL_PAGE ->
                    if (cta.analytics?.destination?.let { it.equals("live", ignoreCase = true) } == true) {
                        AnalyticsTracker.setAdditionalInfoValue(buildShelfEvent(contentData))
                    }
                else -> {}
            }
        }
    }

    private fun buildContentEvent(contentData: ContentData): AdditionalInfoVideo =
        createVideoInfo(
            contentData.customShelfType,
            contentData.customShelfTitle,
            contentData.customShelfPosition,
            contentData.contentPosition,
            contentData.sponsorName
        )

    private fun buildShelfEvent(contentData: ContentData): AdditionalInfoLive =
        createLiveInfo(
            contentData.customShelfTitle,
            contentData.customShelfPosition,
            contentData.contentPosition
        )

    /**
     * TAG is the log tag shared by the verbose lines of all three methods.
     */
    private companion object {
        const val TAG: String = "CtaAnalyticsGateway"
    }
}
