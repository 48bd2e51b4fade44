/*
 * Builds a carousel SydaRoItem from one SlideItem and its position. The image and brand strings,
 * lead content, CTA style, gradient and an analytics object are all created once at construction.
 * The content, cta, gradient and tag getters then return those same instances.
 */
package app.carousel2

import com.cylara.data.model.api.bff.SlideItem
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.LeadContent
import app.analytics.video.VideoPreviewAnalytics
import sydaro.equalsImpl

class SlideTileModel(
    val slideItem: SlideItem,
    override val position: Int,
    isUserAuthenticated: () -> Boolean,
) : SydaRoItem {

    override val backgroundImageUrl: String = slideItem.slideTile?.image?.imageUrl.orEmpty()
    override val label: String = slideItem.slideTile?.compactImage?.imageUrl.orEmpty()
    override val backgroundPreview: String = slideItem.slideTile?.landscapePreview.orEmpty()
    override val description: String = slideItem.slideTile?.whiteBrandLogo.orEmpty()
    override val backgroundImage: String = slideItem.slideTile?.brand.orEmpty()

    private val leadContent: LeadContent = TileViewData(slideItem.slideTile, isUserAuthenticated)
    private val ctaStyle: SydaRoCta = TileCtaStyle(slideItem.slideTile)
    /**
     * Each end falls back on its own. The hex literals are Long, so toInt() keeps the ARGB bits as
     * a negative Int.
     */
    private val gradientColors = SydaRoItem.GradientColor(
        start = slideItem.slideTile?.gradientStart?.color ?: 0xFF1F2127.toInt(),
        end = slideItem.slideTile?.gradientEnd?.color ?: 0xFF101013.toInt()
    )
    private val analyticsTracker: Any = VideoPreviewAnalytics(
        slideItem.videoPreviewAnalyticsData,
        "None",
        shelfPosition = 0,
        itemPosition = position,
        sponsorName = "None"
    )

    override val content: LeadContent
        get() = leadContent

    override val cta: SydaRoCta
        get() = ctaStyle

    override val gradient: SydaRoItem.GradientColor
        get() = gradientColors

    override val tag: Any
        get() = analyticsTracker

    /**
     * Content comparison lives only here. Since equals and hashCode are not overridden, they stay
     * identity-based.
     */
    override fun equalsItem(other: Any?): Boolean = equalsImpl(other)
}
