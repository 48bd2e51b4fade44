/*
 * Same adaptation as SlideItemContent, except that the tile feeds BasicTileViewData for the lead
 * content and TileCtaStyleSecond for the call to action. Every value, including the analytics tag
 * built with the item's position, is read from the SlideItem once in the constructor. Later
 * changes to the delegate are therefore not seen, and the getters only return stored fields.
 */
package app.carousel2

import app.analytics.video.VideoPreviewAnalytics
import com.cylara.data.model.api.bff.SlideItem
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.LeadContent
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

class SlideItemWrapper(
    delegate: SlideItem,
    override val position: Int,
    isUserAuthenticated: () -> Boolean,
) : SydaRoItem {
    val slideItem: SlideItem = delegate
    /**
     * A null anywhere along the chain yields an empty string rather than null.
     */
    private val imageUrl: String = delegate.slideTile?.image?.imageUrl.orEmpty()
    private val compactImageUrl: String = delegate.slideTile?.compactImage?.imageUrl.orEmpty()
    private val landscapePreview: String = delegate.slideTile?.landscapePreview.orEmpty()
    private val whiteBrandLogo: String = delegate.slideTile?.whiteBrandLogo.orEmpty()
    private val brand: String = delegate.slideTile?.brand.orEmpty()
    override val content: LeadContent = BasicTileViewData(delegate.slideTile, isUserAuthenticated)
    private val badge: SydaRoCta = TileCtaStyleSecond(delegate.slideTile)
    private val gradientColors: SydaRoItem.GradientColor =
        SydaRoItem.GradientColor(
            start =
                delegate.slideTile
                    ?.gradientStart
                    ?.color ?: 0xFF1F2127.toInt(),
            end = delegate.slideTile?.gradientEnd?.color ?: 0xFF101013.toInt(),
        )
    /**
     * Built once, so the position recorded for analytics is the one passed to the constructor.
     */
    private val analytics: VideoPreviewAnalytics =
        VideoPreviewAnalytics(
            videoPreviewData = delegate.videoPreviewAnalyticsData,
            "None",
            0,
            position,
            "None",
        )

    override val backgroundPreview: String
        get() = landscapePreview

    override val backgroundImageUrl: String
        get() = imageUrl

    override val label: String
        get() = compactImageUrl

    override val cta: SydaRoCta
        get() = badge

    override val backgroundImage: String
        get() = brand

    override val description: String
        get() = whiteBrandLogo

    override val gradient: SydaRoItem.GradientColor
        get() = gradientColors

    override val tag: Any
        get() = analytics

    /**
     * equals and equalsItem both go through the same equalsImpl check.
     */
    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun equalsItem(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
