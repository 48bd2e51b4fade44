package app.marketing2

import marketing2.MarketingModuleSection

/**
 * Reporting contract for marketing module tiles; implementations decide the thread the events are
 * sent on.
 */
interface MarketingAnalytics {
    /** Logs when the marketing module tile appears on screen */
    fun logSectionImpression(section: MarketingModuleSection)

    /** Logs a video preview of the marketing module tile */
    fun logVideoPreview(preview: Preview)
}
