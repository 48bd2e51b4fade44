package cta.analytics

import com.cylara.data.model.api.bff.AnalyticsData
import com.cylara.data.model.api.bff.CtaItem

/** Interface for CTA click analytics tracking. */
interface CtaAnalyticsTracker {
    /**
     * Logs a CTA click with analytics data and page brand.
     *
     * @param cta The [CtaItem] to log.
     * @param pageBrand The page brand string.
     * @param customShelfTitle The custom shelf title string.
     */
    fun logClickAction(cta: CtaItem, pageBrand: String, customShelfTitle: String)

    /**
     * Logs a content click with analytics data.
     *
     * @param cta The [CtaItem] to log.
     * @param contentData The screen-specific data of the clicked content.
     */
    fun logContentClick(cta: CtaItem, contentData: ContentData)
    /**
     * Logs a CTA click alongside the parent's analytics data, with page brand and shelf title
     * passed through to the exit-from-navigation event.
     */
    fun logClickActionWithParent(
        cta: CtaItem,
        parentAnalyticsData: AnalyticsData,
        pageBrand: String,
        customShelfTitle: String
    )
}
