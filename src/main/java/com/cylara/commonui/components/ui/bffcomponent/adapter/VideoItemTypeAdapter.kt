/*
 * Binds on-demand video tiles into the bff_section_video_item layout. accepts takes non-group
 * VIDEO_TILE items that are VideoItems not marked as sport VOD. bind asks OutOfPackageUtils
 * whether the tile is accessible and feeds that one flag to both the isAccessible variable and the
 * image alpha. The optional view model decides only the title-page flag, which is false when it is
 * null.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.ViewDataBinding
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.GroupItem
import events.EventHandler
import binder.ItemBinder
import app.resources3.BR
import resources.R

class VideoItemTypeAdapter(
    private val videoEventHandler: EventHandler<VideoItem>,
    private val viewModel: BffViewModel<*, *, *>?,
) : ItemBinder<ViewDataBinding, Item> {
    /**
     * Builds the BffImage for this VideoItem.
     * @return BffImage built by [OutOfPackageUtils]
     */
    private fun VideoItem.toAnalyticsData(): BffImage? = OutOfPackageUtils.buildTileImage(this)
    override val layoutRes: Int get() {
        return R.layout.bff_section_video_item
    }

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int,
    ) {
        if (item is VideoItem) {
            // The tile must be present; a VideoItem with a null videoTile throws here.
            val videoTile = item.videoTile!!
            val isAccessible =
                OutOfPackageUtils.isTileAccessible(
                    videoTile.resourceId,
                    videoTile.isInWatchedState,
                    videoTile.isLocked,
                )
            binding.setVariable(BR.videoItem, item)
            binding.setVariable(BR.isAccessible, isAccessible)
            binding.setVariable(BR.eventHandler, videoEventHandler)
            binding.setVariable(BR.tileImage, item.toAnalyticsData())
            binding.setVariable(BR.imageAlpha, OutOfPackageUtils.getImageAlpha(isAccessible))
            binding.setVariable(
                BR.isTitlePage,
                viewModel?.pageType == Page.PageType.TITLE,
            )
            // isSelected is set to false on every bind of a VideoItem.
            binding.setVariable(BR.isSelected, false)
        }
    }

    override fun accepts(item: Item): Boolean {
        // A non-VideoItem gives null here, and null == false is false, so only a VideoItem whose
        // isSportVOD is exactly false is accepted.
        val videoItem = item as? VideoItem
        return item !is GroupItem && item.component == Item.ComponentType.VIDEO_TILE && videoItem?.isSportVOD == false
    }
}
