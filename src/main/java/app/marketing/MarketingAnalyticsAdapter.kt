package app.marketing

import analytics.AnalyticsManager
import app.marketing2.MarketingAnalytics
import app.marketing2.Preview
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection

/**
 * The marketing module's [AnalyticsManager]: the module's impression when it takes focus, and its
 * video preview (length and time watched) when it loses focus after the preview started. The
 * gateway has no CTA-click or premium events, so those are not sent from here.
 */
class MarketingAnalyticsAdapter(private val gateway: MarketingAnalytics) : AnalyticsManager {

    /** The preview playing since trackPreviewStarted, null when none. */
    private var preview: Preview? = null

    override fun trackFocused(section: MarketingModuleSection) {
        gateway.logSectionImpression(section)
    }

    override fun trackUnfocused(section: MarketingModuleSection) {
        preview?.let { gateway.logVideoPreview(it) }
        preview = null
    }

    override fun trackPrimaryCtaClick(section: MarketingModuleSection) {
    }

    override fun trackSecondaryCtaClick(section: MarketingModuleSection) {
    }

    override fun trackPreviewStarted(section: MarketingModuleSection) {
        preview = Preview(section, timeElapsed = 0L, duration = 0L)
    }

    override fun trackDuration(duration: Long) {
        preview?.duration = duration
    }

    override fun trackProgress(position: Long) {
        preview?.timeElapsed = position
    }

    override fun trackItemClick(item: PremiumTileItem) {
    }
}
