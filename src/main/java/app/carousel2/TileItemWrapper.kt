/*
 * Builds a SydaRoItem from an UpcomingLiveSlideItem, copying every field from the optional tile
 * once in the constructor; the getters only return those copies. The tile is handed to
 * ItemTileModel for the lead content and to LiveCtaStateAlt for the call to action. The analytics
 * object, carrying the constructor position, is exposed through tag.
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

class TileItemWrapper(
    delegate: UpcomingLiveSlideItem,
    override val position: Int
) : SydaRoItem {

    val tileItem: UpcomingLiveSlideItem = delegate
    private val imageUrl: String = delegate.tile?.image?.imageUrl.orEmpty()
    private val compactImageUrl: String = delegate.tile?.compactImage?.imageUrl.orEmpty()
    private val landscapePreview: String = delegate.tile?.landscapePreview.orEmpty()
    private val whiteBrandLogo: String = delegate.tile?.whiteBrandLogo?.imageUrl.orEmpty()
    /**
     * The brand string comes from brandDisplayTitle and is empty when the tile or title is
     * missing.
     */
    private val brand: String = delegate.tile?.brandDisplayTitle.orEmpty()
    /**
     * The tile is passed as is, so these models receive null when the item has no tile.
     */
    override val content: LeadContent = ItemTileModel(delegate.tile)
    private val badge: SydaRoCta = LiveCtaStateAlt(delegate.tile)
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

    /**
     * equals and equalsItem share equalsImpl, and hashCode uses hashCodeImpl.
     */
    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun equalsItem(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
