/*
 * Turns one SlideItem into a SydaRoItem that the carousel can render. Each image, preview and
 * brand string is read from the optional slideTile through a null-safe chain. The tile also feeds
 * VideoTileViewData and TileCtaStyleAlt. An analytics object built from the item's preview data
 * and position is exposed as tag. The overridden properties return these stored values and do no
 * work of their own.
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

/**
 * Adapts a SlideItem to SydaRoItem; every field is read once at construction, so later
 * changes to the delegate are not seen.
 */
class SlideItemContent(
    delegate: SlideItem,
    override val position: Int,
    isUserAuthenticated: () -> Boolean,
) : SydaRoItem {
    val slideItem: SlideItem = delegate
    /**
     * A missing slideTile, image or URL becomes an empty string, so every string getter below is
     * non-null.
     */
    private val imageUrl: String = delegate.slideTile?.image?.imageUrl.orEmpty()
    private val compactImageUrl: String = delegate.slideTile?.compactImage?.imageUrl.orEmpty()
    private val landscapePreview: String = delegate.slideTile?.landscapePreview.orEmpty()
    private val whiteBrandLogo: String = delegate.slideTile?.whiteBrandLogo.orEmpty()
    private val brand: String = delegate.slideTile?.brand.orEmpty()
    /**
     * The auth check is passed on as a function, not as its value at build time.
     */
    override val content: LeadContent = VideoTileViewData(delegate.slideTile, isUserAuthenticated)
    private val badge: SydaRoCta = TileCtaStyleAlt(delegate.slideTile)
    /**
     * Fixed colors are used when the tile or a gradient color is missing. The hex literals exceed
     * Int.MAX_VALUE, so Kotlin types them as Long, and toInt keeps the same 32 bits as a negative
     * Int.
     */
    private val gradientColors: SydaRoItem.GradientColor =
        SydaRoItem.GradientColor(
            start =
                delegate.slideTile
                    ?.gradientStart
                    ?.color ?: 0xFF1F2127.toInt(),
            end = delegate.slideTile?.gradientEnd?.color ?: 0xFF101013.toInt(),
        )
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

    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun equalsItem(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
