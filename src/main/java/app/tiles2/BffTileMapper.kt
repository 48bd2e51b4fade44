/*
 * Maps BFF tiles to GardatixRequest objects: mapItem switches on the item's component type, casts
 * the item to the matching class and calls one mapper for that type. Each mapper takes an image
 * URL or id, a title, alt text and a subtitle from the tile. It puts empty strings in place of
 * missing text and adds the quality settings fixed at construction. A tile whose key field is
 * null, or a component type not listed, gives null, so callers must handle a null result.
 */
package app.tiles2

import gardatix.GardatixRequest
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import media.urls.ImageQuality
import media.urls.VideoQuality

/**
 * Turns BFF tiles into GardatixRequest, returning null when a tile lacks the identifying field.
 */
class BffTileMapper(private val videoQuality: VideoQuality,
                    private val imageQuality: ImageQuality) {

    /**
     * Brand tiles use displayTitle for the title, alt and subtitle alike, and are keyed on
     * horizontalPreview.
     */
    private fun mapBrandTile(brandTileItem: BrandItem): GardatixRequest? {
        return run {
            val imageUrl = brandTileItem.brandTile.horizontalPreview
            val title = brandTileItem.brandTile.displayTitle
            val alt = brandTileItem.brandTile.displayTitle
            val subtitle = brandTileItem.brandTile.displayTitle
            if (imageUrl != null) {
                GardatixRequest(imageUrl?:"",
                    title?:"",
                    alt?:"",
                    subtitle?:"",
                    videoQuality,
                    imageQuality)
            } else null
        }
    }

    /**
     * Premium tiles put logoAltText in the second slot and leave the last two text slots empty; a
     * missing premiumTile also gives null.
     */
    private fun mapPremiumTile(premiumItem: PremiumTileItem): GardatixRequest? {
        return run {
            val imageUrl = premiumItem.premiumTile?.mainPreview
            val alt = premiumItem.premiumTile?.logoAltText
            if (imageUrl != null) {
                GardatixRequest(imageUrl?:"",
                    alt?:"",
                    "",
                    "",
                    videoQuality,
                    imageQuality)
            } else null
        }
    }

    /**
     * Series tiles use the portrait preview, with secondaryTitle, title and urlAlias in the text
     * slots.
     */
    private fun mapSeriesTile(seriesItem: SeriesItem): GardatixRequest? {
        return run {
            val imageUrl = seriesItem.seriesTile.portraitPreview
            val title = seriesItem.seriesTile.secondaryTitle
            val alt = seriesItem.seriesTile.title
            val subtitle = seriesItem.seriesTile.urlAlias
            if (imageUrl != null) {
                GardatixRequest(imageUrl?:"",
                    title?:"",
                    alt?:"",
                    subtitle?:"",
                    videoQuality,
                    imageQuality)
            } else null
        }
    }

    /**
     * Slide tiles use the landscape preview with secondaryTitle and title, and leave the subtitle
     * empty.
     */
    private fun mapSlideTile(slideItem: SlideItem): GardatixRequest?  {
        return run {
            val imageUrl = slideItem.slideTile.landscapePreview
            val title = slideItem.slideTile.secondaryTitle
            val alt = slideItem.slideTile.title
            if (imageUrl != null) {
                GardatixRequest(imageUrl?:"",
                    title?:"",
                    alt?:"",
                    "",
                    videoQuality,
                    imageQuality)
            } else null
        }
    }

    /**
     * Video tiles are keyed on mpxGuid instead of an image URL, with permalink as the subtitle; a
     * missing videoTile gives null.
     */
    private fun mapVideoTile(videoItem: VideoItem): GardatixRequest? {
        return run {
            val id = videoItem.videoTile?.mpxGuid
            val title = videoItem.videoTile?.secondaryTitle
            val alt = videoItem.videoTile?.title
            val subtitle = videoItem.videoTile?.permalink
            if (id != null) {
                GardatixRequest(
                    id?:"",
                    title?:"",
                    alt?:"",
                    subtitle?:"",
                    videoQuality,
                    imageQuality)
            } else null
        }
    }

    /**
     * Each cast relies on the component type matching the item's class, and a mismatch throws
     * ClassCastException instead of returning null.
     */
    fun mapItem(item: Item): GardatixRequest? {
        return  when (item.component) {
            Item.ComponentType.VIDEO_TILE -> {
                mapVideoTile(item as VideoItem)
            }
            Item.ComponentType.SERIES_TILE -> {
                mapSeriesTile(item as SeriesItem)
            }
            Item.ComponentType.BRAND_TILE -> {
                mapBrandTile(item as BrandItem)
            }
            Item.ComponentType.PREMIUM_TILE -> {
                mapPremiumTile(item as PremiumTileItem)
            }
            Item.ComponentType.SLIDE_TILE -> {
                mapSlideTile(item as SlideItem)
            }
            // SLIDE and SLIDE_TILE share one mapper, so both must arrive as a SlideItem.
            Item.ComponentType.SLIDE -> {
                mapSlideTile(item as SlideItem)
            }
            else -> null
        }
    }
}
