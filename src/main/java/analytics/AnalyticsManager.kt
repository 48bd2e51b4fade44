package analytics

import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection

/**
 * What the home shelves report to analytics: the marketing module (focus of its CTAs, their clicks,
 * its video preview's start, length and position) and the items of the premium shelf.
 */
interface AnalyticsManager {

    fun trackFocused(section: MarketingModuleSection)

    fun trackUnfocused(section: MarketingModuleSection)

    fun trackPrimaryCtaClick(section: MarketingModuleSection)

    fun trackSecondaryCtaClick(section: MarketingModuleSection)

    fun trackPreviewStarted(section: MarketingModuleSection)

    /** The length of the preview playing, in ms. */
    fun trackDuration(duration: Long)

    /** The position of the preview playing, in ms. */
    fun trackProgress(position: Long)

    fun trackItemClick(item: PremiumTileItem)
}
