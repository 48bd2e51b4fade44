/*
 * Records analytics for a tap on a call-to-action, choosing the loggers from the CTA's destination
 * type and the concrete kind of holder it sits in. handleCtaClick is the only entry point: it
 * drops clicks with no destination, may rewrite the holder's programming type, then calls the
 * private helpers. These send structured events through the injected gateway, a single-click
 * breadcrumb through CrashLogger and a tap through EventLog, and each helper skips holder kinds it
 * does not handle.
 */
package cta.analytics

import app.config5.EventLog
import app.crashlog.CrashLogger
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.CtaLink
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Notifiable
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoStoryItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection

/**
 * Tracks analytics events for CTA clicks, depending on the CTA's destination type.
 */
class CtaTracker(private val analyticsGateway: CtaAnalyticsTracker, private val analyticsLive: String) {

    fun handleCtaClick(ctaHolder: Notifiable, cta: CtaItem) {
        // Built from the type's string form, so a VIDEO click on a SlideItem titled Foo is later
        // logged as "slide VIDEO:  NA Foo", with two spaces because naLabel starts with one.
        val destinationTag = "${cta.analytics.destinationType}: "
        // A null destination ends the call before any state change or logging, even for types
        // whose branch never uses the destination.
        val destination = cta.analytics.destination ?: return

        // Changes the holder's analytics object in place, so the new programming type stays on the
        // holder after this call returns.
        applyProgrammingType(ctaHolder)

        // Destination types not listed here fall to the empty else branch and log nothing.
        when (cta.analytics.destinationType) {
            CtaLink.DestinationType.SINGLE_EVENT,
            CtaLink.DestinationType.PLAYLIST,
            CtaLink.DestinationType.VIDEO -> {
                trackCtaClick(ctaHolder, cta)
                trackSingleClick(destinationTag + naLabel(ctaHolder))
            }

            CtaLink.DestinationType.SERIES,
            CtaLink.DestinationType.MOVIE -> {
                trackCtaClick(ctaHolder, cta)
                trackSingleClick(destinationTag + naLabel(ctaHolder))
                // Any other holder logs the tap with an empty prefix, and getAnalyticsTitle may
                // pass null as the label.
                val title = when (ctaHolder) {
                    is SlideItem -> "carousel_show_home:"
                    is VideoStoryItem -> "mobile_discovery:"
                    else -> ""
                }
                EventLog.getInstance().logTap(title, getAnalyticsTitle(ctaHolder))
            }

            CtaLink.DestinationType.INTERNAL_PAGE -> {
                trackCtaClick(ctaHolder, cta)
                // Unlike the content types above, the breadcrumb carries the raw destination
                // instead of the holder's title.
                trackSingleClick(destinationTag + destination)
            }

            CtaLink.DestinationType.EXTERNAL_APP_LINK -> {
                // External links skip the content-click event and the breadcrumb; a
                // MarketingModuleSection holder gets both a plain and a parent-scoped click
                // action.
                trackMarketingModule(ctaHolder, cta)
                trackDiscoverEvent(ctaHolder, cta)
            }

            CtaLink.DestinationType.EXTERNAL_PAGE -> {
                trackMarketingModule(ctaHolder, cta)
                trackDiscoverEvent(ctaHolder, cta)
                trackSingleClick(destinationTag + destination)
            }
            else -> {}
        }
    }

    private fun applyProgrammingType(ctaHolder: Notifiable) {
        // Only Item holders flagged as live slides are touched; a missing itemAnalytics or a false
        // flag leaves the holder unchanged.
        if (ctaHolder is Item && ctaHolder.itemAnalytics?.isLiveSlide == true) {
            ctaHolder.itemAnalytics?.programmingType = analyticsLive
        }
    }

    /**
     * Returns the holder's analytics title prefixed with " NA ".
     */
    private fun naLabel(ctaHolder: Notifiable): String =
        " NA ${getAnalyticsTitle(ctaHolder)}"

    /**
     * Each supported holder reads its title from a different analytics field; any other kind gives
     * null, which string templates render as the text null.
     */
    private fun getAnalyticsTitle(ctaHolder: Notifiable): String? =
        when (ctaHolder) {
            is SlideItem -> ctaHolder.itemAnalytics?.title

            is VideoStoryItem -> ctaHolder.itemAnalytics?.series

            is MarketingModuleSection -> ctaHolder.shelfAnalytics?.listTitle

            else -> null
        }

    /**
     * Logs at most one content-click event; the first three holder kinds use a fixed shelf title,
     * the premium tile copies shelf type, title, position and sponsor from its parent, and other
     * kinds log nothing.
     */
    private fun trackCtaClick(ctaHolder: Notifiable, cta: CtaItem) {

        if (ctaHolder is SlideItem) {
            analyticsGateway.logContentClick(
                cta, ContentData(
                    pageBrand = ctaHolder.analyticsData.pageBrand,
                    customShelfType = null,
                    customShelfTitle = "Dynamic Lead",
                    customShelfPosition = ctaHolder.analyticsData.parentAnalyticsData.position,
                    contentPosition = ctaHolder.analyticsData.position,
                    sponsorName = ctaHolder.itemAnalytics?.sponsorName,
                    machineName = ctaHolder.itemAnalytics?.machineName,
                    itemClickedName = cta.analytics?.ctaTitle ?: ""
                )
            )
        } else if (ctaHolder is VideoStoryItem) {
            analyticsGateway.logContentClick(
                cta, ContentData(
                    pageBrand = ctaHolder.analyticsData.pageBrand,
                    customShelfType = null,
                    customShelfTitle = "Editorial CTA",
                    customShelfPosition = ctaHolder.analyticsData.parentAnalyticsData.position,
                    contentPosition = ctaHolder.analyticsData.position,
                    sponsorName = ctaHolder.itemAnalytics?.sponsorName,
                    machineName = ctaHolder.itemAnalytics?.machineName,
                    itemClickedName = cta.ctaLink.text ?: ""
                )
            )
        } else if (ctaHolder is MarketingModuleSection) {

            // The module counts as a single-item shelf, so content position is always 1 and a
            // missing shelf type becomes Regular.
            analyticsGateway.logContentClick(
                cta, ContentData(
                    pageBrand = ctaHolder.analyticsData.pageBrand,
                    customShelfType = ctaHolder.analyticsData.parentAnalyticsData.shelfType ?: "Regular",
                    customShelfTitle = "Marketing Module",
                    customShelfPosition = ctaHolder.analyticsData.parentAnalyticsData.position,
                    contentPosition = 1,
                    sponsorName = ctaHolder.shelfAnalytics?.sponsorName,
                    machineName = ctaHolder.shelfAnalytics?.machineName,
                    itemClickedName = cta.ctaLink.urlAlias ?: ""
                )
            )
        } else if (ctaHolder is PremiumTileItem) {
            val parentAnalytics = ctaHolder.analyticsData.parentAnalyticsData

            analyticsGateway.logContentClick(
                cta, ContentData(
                    pageBrand = ctaHolder.analyticsData.pageBrand,
                    customShelfType = parentAnalytics.shelfType,
                    customShelfTitle = parentAnalytics.title,
                    customShelfPosition = parentAnalytics.position,
                    contentPosition = ctaHolder.analyticsData.position,
                    sponsorName = parentAnalytics?.sponsorName,
                    machineName = ctaHolder.itemAnalytics?.machineName,
                    itemClickedName = cta.ctaLink.title ?: ""
                )
            )
        }
    }

    private fun trackSingleClick(title: String) {
        // Recorded as a tagged crash-log breadcrumb, not as an analytics event.
        CrashLogger.getInstance().logWithTag("[single_click]", "slide $title")
    }

    /**
     * Each of the two handled holder kinds sends its own section label, with a missing page brand
     * sent as an empty string.
     */
    private fun trackDiscoverEvent(ctaHolder: Notifiable, cta: CtaItem) {
        if (ctaHolder is VideoStoryItem) {
            analyticsGateway.logClickActionWithParent(
                cta,
                ctaHolder.analyticsData,
                ctaHolder.analyticsData.pageBrand ?: "",
                "Mobile Discover"
            )
        } else if (ctaHolder is MarketingModuleSection) {
            analyticsGateway.logClickActionWithParent(
                cta,
                ctaHolder.analyticsData,
                ctaHolder.analyticsData.pageBrand ?: "",
                "Marketing Module"
            )
        }
    }

    private fun trackMarketingModule(ctaHolder: Notifiable, cta: CtaItem) {
        if (ctaHolder is MarketingModuleSection) {
            // A null analyticsData and a null page brand both become an empty string.
            val pageBrand = ctaHolder.analyticsData?.pageBrand.orEmpty()

            analyticsGateway.logClickAction(cta, pageBrand, "Marketing Module")
        }
    }
}
