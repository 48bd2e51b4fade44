/*
 * Maps home-page items to carousel lead models. toCarouselItems keeps slide and upcoming-live
 * items and passes each to createCarouselItem, which picks the model class by item type and
 * programming type.
 */
package com.cylara.commonui.home.mapper

import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.AbstractItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import app.logging.Log2

object CarouselMapper {

    private fun createCarouselItem(index: Int, item: AbstractItem): LeadItem {
        var result: LeadItem = when (item) {
            is SlideItem -> {
                // Short-Form VOD slides get the tile model and any other slide gets the standard
                // slide model. Both receive a lambda that calls initAuthManager on the shared auth
                // manager.
                if (item.slideTile.programmingType == "Short-Form VOD") {
                    SlideItemCarouselModelTile(slideItem = item, ordinal = index, authCheck = { CloudPathManager.instance.authManager.initAuthManager() })
                } else {
                    SlideItemCarouselModel(slideItem = item, ordinal = index) { CloudPathManager.instance.authManager.initAuthManager() }
                }
            }

            is UpcomingLiveSlideItem -> {
                TileItemCarouselModel(upcomingLiveSlideItem = item, ordinal = index)
            }

            else -> {
                // toCarouselItems never reaches this branch, since it passes only the two types
                // above. An item of any other type from another caller throws
                // IllegalStateException.
                error("unexpected slideItem type: $item")
            }
        }
        Log2.verbose("CarouselMapper", "[mapToView] #dest; index: %s, proxy: %s", index, result)
        return result
    }

    @JvmStatic
    fun toCarouselItems(items: List<Item>?): List<LeadItem> {
        // Ordinals come from the unfiltered list, so skipped items leave gaps: for [slide, other,
        // upcoming] the ordinals are 0 and 2. A null list yields an empty list.
        return items?.mapIndexed { index, item ->
            var leadItem: LeadItem? = null
            Log2.verbose("CarouselMapper", "[mapToView] #src; index: %s, item: %s", index, item)
            when (item) {
                is SlideItem -> {
                    leadItem = createCarouselItem(index = index, item = item)
                }
                is UpcomingLiveSlideItem -> {
                    leadItem = createCarouselItem(index = index, item = item)
                }
                else -> { /* no-op */ }
            }
            leadItem
        }?.filterNotNull() ?: emptyList()
    }
}
