/*
 * Adapts an upcoming or live slide item for the carousel from its optional tile. Image, preview
 * and logo URLs and the brand title become empty strings when absent. LiveItemTileModel and
 * LiveCtaState receive the tile, possibly null, and a VideoPreviewAnalytics built from the item
 * and its position is exposed as tag. Unlike the SlideItem adapters, there is no authentication
 * check.
 */
package app.carousel2

import app.analytics.video.VideoPreviewAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.LeadContent
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

/**
 * Adapts an UpcomingLiveSlideItem to SydaRoItem; all values are copied from the tile once,
 * when the object is built.
 */
class TileItemContent(
    delegate: UpcomingLiveSlideItem,
    override val position: Int
) : SydaRoItem {

    val tileItem: UpcomingLiveSlideItem = delegate
    private val imageUrl: String = delegate.tile?.image?.imageUrl.orEmpty()
    private val compactImageUrl: String = delegate.tile?.compactImage?.imageUrl.orEmpty()
    private val landscapePreview: String = delegate.tile?.landscapePreview.orEmpty()
    /**
     * The logo here is an image object, so its URL is read one level deeper than on SlideItem
     * tiles.
     */
    private val whiteBrandLogo: String = delegate.tile?.whiteBrandLogo?.imageUrl.orEmpty()
    private val brand: String = delegate.tile?.brandDisplayTitle.orEmpty()
    override val content: LeadContent = LiveItemTileModel(delegate.tile)
    private val badge: SydaRoCta = LiveCtaState(delegate.tile)
    /**
     * Without a tile or a gradient color, fixed fallback colors are used; toInt wraps the Long hex
     * literals into Int.
     */
    private val gradientColors: SydaRoItem.GradientColor =
        SydaRoItem.GradientColor(
            start = delegate.tile?.gradientStart?.color ?: 0xFF1F2127.toInt(),
            end = delegate.tile?.gradientEnd?.color ?: 0xFF101013.toInt()
        )
    private val analytics: VideoPreviewAnalytics =
        VideoPreviewAnalytics(
            videoPreviewData = delegate.videoPreviewAnalyticsData,
            "None",
            0,
            position,
            "None"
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
