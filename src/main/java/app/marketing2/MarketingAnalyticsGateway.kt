/*
 * Turns a marketing module section, or a video preview of it, into flat string and number fields
 * and passes them to AnalyticsTracker along with the Android context. Each public method wraps all
 * of its work, including the verbose log line, in scheduler.runTask, so field extraction and the
 * tracker call happen inside the scheduled task rather than inline. Almost every field is read
 * from the primary CTA's analytics block and falls back to an empty string when any link in that
 * chain is null.
 */
package app.marketing2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.CtaLink
import marketing2.MarketingModuleSection
import tasks.runTask
import io.reactivex.Scheduler

class MarketingAnalyticsGateway(
    private val context: Context,
    private val scheduler: Scheduler
): MarketingAnalytics {

    /**
     * Maps the CTA link's destination type to a label; a video destination yields the CTA's
     * mpxGuid instead of a fixed word. Because plain let is used, a null CTA, link or type still
     * reaches the when and falls to the else branch, giving "".
     */
    private fun destinationLabelOf(cta: CtaItem?): String {
        return cta?.ctaLink?.destinationType.let { type ->
            when (type) {
                CtaLink.DestinationType.INTERNAL_PAGE -> "Internal"
                CtaLink.DestinationType.EXTERNAL_APP_LINK,
                CtaLink.DestinationType.EXTERNAL_PAGE -> "Exit"
                CtaLink.DestinationType.VIDEO -> cta?.analytics?.mpxGuid ?: ""
                CtaLink.DestinationType.PLAYLIST -> "Playlist"
                CtaLink.DestinationType.SERIES -> "Show"
                CtaLink.DestinationType.MOVIE -> "Movie"
                CtaLink.DestinationType.SINGLE_EVENT -> "SingleEvent"
                else -> ""
            }
        }
    }

    override fun logSectionImpression(section: MarketingModuleSection) {
        scheduler.runTask {
            LogShortcuts.verbose(TAG, "[logMarketingModuleImpression] section: %s", section)

            val pageTitle = section.analyticsData.pageBrand ?: ""

            val sectionName = ""
            val sectionPosition = section.analyticsData.parentAnalyticsData.position
            // Takes the first non-null of series, movie, video title and CTA title, so a movie CTA
            // with no series reports the movie name; a null analytics block gives "".
            val assetTitle = section.data?.primaryCTA?.analytics?.run {
                series ?: movie ?: videoTitle ?: ctaTitle ?: ""
            } ?: ""
            val destinationType = destinationLabelOf(section.data?.primaryCTA)

            val ctaBrand = section.data?.primaryCTA?.analytics?.brand?.title ?: ""
            val ctaShowTitle = section.data?.primaryCTA?.analytics?.series ?: ""
            val ctaSeasonNumber = section.data?.primaryCTA?.analytics?.seasonNumber ?: ""
            val ctaMpxGuid = section.data?.primaryCTA?.analytics?.mpxGuid ?: ""
            // A locked CTA maps to "Entitled", an unlocked one to "Free", and a missing locked
            // flag to "None".
            val ctaAccessType = section.data?.primaryCTA?.analytics?.locked?.let {
                if(it) "Entitled" else "Free"
            } ?: "None"
            val ctaSponsorName = section.shelfAnalytics?.sponsorName ?: ""

            val tileId = section.data?.primaryCTA?.analytics?.destination ?: ""
            // Uses toString of the analytics destination type, not the label built by
            // destinationLabelOf.
            val tileType = section.data?.primaryCTA?.analytics?.destinationType?.toString() ?: ""
            val assetName = section.data?.primaryCTA?.analytics?.ctaTitle ?: ""

            AnalyticsTracker.logMarketingModuleImpression(
                context,
                pageTitle,
                sectionName,
                sectionPosition,
                assetTitle,
                destinationType,
                ctaBrand,
                ctaShowTitle,
                ctaSeasonNumber,
                ctaMpxGuid,
                ctaAccessType,
                ctaSponsorName,
                tileId,
                tileType,
                assetName
            )
        }
    }

    override fun logVideoPreview(preview: Preview) {
        scheduler.runTask {
            LogShortcuts.verbose(TAG, "[logVideoPreview] preview: %s", preview)

            // Video info
            val section = preview.section
            // Falls back only from series to movie, with no video or CTA title step, unlike the
            // impression's asset title.
            val videoTitle = section.data?.primaryCTA?.analytics?.run {
                series ?: movie ?: ""
            } ?: ""
            val seriesNumberTitle = section.data?.primaryCTA?.analytics?.seasonNumber ?: ""
            val episodeVideoTitle = section.data?.primaryCTA?.analytics?.videoTitle ?: ""
            val episodeNumberTitle = section.data?.primaryCTA?.analytics?.episodeNumber ?: ""
            val mpxGuid = section.data?.primaryCTA?.analytics?.mpxGuid ?: ""
            val videoType = section.data?.primaryCTA?.analytics?.destinationType?.toString() ?: ""
            val videoLength = preview.duration

            // Here a missing locked flag counts as "Free", whereas the impression reports "None"
            // for the same case.
            val accessType = section.data?.primaryCTA?.analytics?.locked?.let {
                if (it) "Entitled" else "Free"
            } ?: "Free"

            val timeSpent = preview.timeElapsed
            val percentageViewed = preview.percentWatched
            // Slot number and tile type are fixed for every preview logged through this gateway.
            val slotNumber = 1
            val tilePosition = section.analyticsData.parentAnalyticsData.position
            val tileType = "Marketing Module"

            val brandTitle = section.data?.primaryCTA?.analytics?.brand?.title ?: ""
            val ctaSponsorName = section.shelfAnalytics?.sponsorName ?: ""

            AnalyticsTracker.logVideoPreview(
                context,
                videoTitle,
                seriesNumberTitle,
                episodeVideoTitle,
                episodeNumberTitle,
                mpxGuid,
                videoType,
                videoLength,
                accessType,
                timeSpent,
                percentageViewed,
                slotNumber,
                tilePosition,
                tileType,
                brandTitle,
                ctaSponsorName
            )
        }
    }

    /**
     * TAG labels the verbose log lines written by both logging methods.
     */
    private companion object {
        private const val TAG = "MarModAnalyticsGateway"
    }
}
