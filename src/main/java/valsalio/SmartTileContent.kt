/*
 * Builds a ShowHomeTile from the featured hero section of a Page. Most getters prefer the
 * smart-tile CTA data, then fall back to the primary CTA, and for some the hero itself, before a
 * constant. The hero section, the smart-tile CTA and both CTAs are resolved once at construction,
 * and each getter re-walks them on every access. A few getters read only the secondary CTA.
 */
package valsalio

import app.auth.ShowHomeTile
import com.cylara.data.model.api.bff.CtaHeroSection
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.SmartTileCta

class SmartTileContent(val page: Page) : ShowHomeTile {

    val featured: CtaHeroSection? = page.data?.featured as? CtaHeroSection
    val smartTileCTA: SmartTileCta? = featured?.data?.smartTileCTA
    val primaryCTA: CtaItem? =  featured?.data?.primaryCTA
    val secondaryCTA: CtaItem? =  featured?.data?.secondaryCTA
    /**
     * This is fixed at construction and is not recomputed later.
     */
    override val hasSmartTileCTA: Boolean = smartTileCTA != null

    override val tileId: String
        get() = smartTileCTA?.data?.secondaryTitle ?: primaryCTA?.ctaLink?.secondaryTitle ?: ""

    override val isTileLocked: Boolean
        get() = smartTileCTA?.data?.locked ?: false

    override val tileSubtitle: String
        get() = smartTileCTA?.data?.labelBadge ?: ""

    /**
     * The first non-null source in this order wins, and -14737113 is returned only when all four
     * are null.
     */
    override val tileWidth: Int
        get() = smartTileCTA?.data?.gradientStart?.color
            ?: primaryCTA?.ctaLink?.color?.color
            ?: primaryCTA?.ctaLink?.gradientStart?.color
            ?: featured?.data?.gradientStart?.color
            ?: -14737113

    override val tileBadge: String
        get() = smartTileCTA?.data?.label ?: primaryCTA?.ctaLink?.text ?: ""

    override val tileIndex: Int
        get() = smartTileCTA?.data?.gradientStart?.color
            ?: primaryCTA?.ctaLink?.gradientStart?.color
            ?: 0

    /**
     * The value is scaled by 100 and truncated toward zero, so 0.456 gives 45. A null value gives
     * 0.
     */
    override val tileRow: Int
        get() = smartTileCTA?.data?.percentViewed?.let { (it * 100).toInt() }
            ?: 0

    override val title: String
        get() = smartTileCTA?.data?.title ?: primaryCTA?.ctaLink?.title ?: ""

    /**
     * Reads only the secondary CTA, with no fallback to the smart tile or the primary CTA.
     */
    override val tileHeight: Int
        get() = secondaryCTA?.ctaLink?.gradientStart?.color ?: 0

    override val tileColumn: Int
        get() = smartTileCTA?.data?.gradientEnd?.color
            ?: primaryCTA?.ctaLink?.gradientEnd?.color
            ?: 0

    override val tileImageUrl: String
        get() = smartTileCTA?.data?.secondaryTitleTag ?: primaryCTA?.ctaLink?.secondaryTitleTag ?: ""

    override val tileProgress: Int
        get() = secondaryCTA?.ctaLink?.gradientEnd?.color ?: 0

    override val tileLink: String
        get() = secondaryCTA?.ctaLink?.text ?: ""

    /**
     * Mirrors tileWidth's chain but checks the secondary CTA instead, then the hero, then the same
     * constant.
     */
    override val tileRank: Int
        get() = secondaryCTA?.ctaLink?.color?.color
            ?: secondaryCTA?.ctaLink?.gradientStart?.color
            ?: featured?.data?.gradientStart?.color
            ?: -14737113
}
