package app.analytics

import analytics.AnalyticsManager
import analytics2.AnalyticsGateway
import app.logging.Log2
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection

/**
 * The premium shelf's [AnalyticsManager] over its analytics gateway. The gateway declares no event
 * yet (nothing in the tree says what it sends), so an item click is only logged here; the
 * marketing module's events are the marketing adapter's.
 */
internal class AnalyticsAdapter(private val gateway: AnalyticsGateway) : AnalyticsManager {

    override fun trackFocused(section: MarketingModuleSection) {
    }

    override fun trackUnfocused(section: MarketingModuleSection) {
    }

    override fun trackPrimaryCtaClick(section: MarketingModuleSection) {
    }

    override fun trackSecondaryCtaClick(section: MarketingModuleSection) {
    }

    override fun trackPreviewStarted(section: MarketingModuleSection) {
    }

    override fun trackDuration(duration: Long) {
    }

    override fun trackProgress(position: Long) {
    }

    override fun trackItemClick(item: PremiumTileItem) {
        Log2.debug("Premium-Analytics", "[trackItemClick] item: %s, gateway: %s", item, gateway)
    }
}
