/*
 * Binds plain video tiles through data binding variables set by numeric id. From the wrapped video
 * tile it works out whether the tile is accessible, and uses that for both the access flag and the
 * image alpha. Preview variables are set only with a coordinator and the preview flag. A
 * title-page flag comes from the view model's page type. accepts takes non-group VIDEO_TILE items
 * that are not marked as sport VOD.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import app.analytics.video.VideoPreviewAnalytics
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import events.EventHandler
import binder.ItemBinder
import gardatix.coordinator.Coordinator

class VideoTileBinder(
    private val videoEventHandler: EventHandler<VideoItem>,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val viewModel: BffViewModel<*, *, *>?,
) : ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int
        get() = R.layout.bff_section_video_item

    /**
     * Nothing is set unless the item is a VideoItem with a non-null videoTile. A recycled view
     * then keeps its previous variables.
     */
    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: EventHandler<Item>?, position: Int) {
        val videoItem = item as? VideoItem
        if (videoItem?.videoTile != null) {
            // Accessibility is derived from the tile's resource id, watched state and locked
            // state, and it drives both the access variable and the image alpha below.
            val isAccessible = OutOfPackageUtils.isTileAccessible(videoItem.videoTile.resourceId,
                videoItem.videoTile.isInWatchedState,
                videoItem.videoTile.isLocked)
            // Raw ids are the generated data binding variable ids of the tile layout
            binding.setVariable(350, item)
            binding.setVariable(144, isAccessible)
            binding.setVariable(92, videoEventHandler)
            // Without a coordinator or with previews off, the three preview variables are not set
            // and keep any earlier values.
            if (gardatix != null && shouldShowPreviews) {
                binding.setVariable(358, VideoPreviewAnalytics(videoItem.videoPreviewAnalyticsData,
                    item.analyticsData.parentAnalyticsData.title, item.analyticsData.parentAnalyticsData.position,
                    item.analyticsData.position, item.analyticsData.parentAnalyticsData.sponsorName))
                binding.setVariable(361, true)
                binding.setVariable(360, gardatix)
            }
            binding.setVariable(131, buildOutOfPackageInfo(videoItem))
            binding.setVariable(326, OutOfPackageUtils.getImageAlpha(isAccessible))
            binding.setVariable(111, gradientBackgroundEvent)
            // True only for a present view model whose page type is TITLE; a null view model gives
            // false.
            binding.setVariable(169, viewModel != null && Page.PageType.TITLE == viewModel.pageType)
        }
    }

    private fun buildOutOfPackageInfo(item: VideoItem): BffImage {
        return OutOfPackageUtils.buildTileImage(item)
    }

    /**
     * Uses a safe cast, so a non-VideoItem with VIDEO_TILE gives null, which is not equal to true,
     * and is accepted. bind then sets nothing for it. A VideoItem with isSportVOD true is
     * rejected.
     */
    override fun accepts(item: Item): Boolean {
        return item !is GroupItem && item.component === Item.ComponentType.VIDEO_TILE && (item as? VideoItem)?.isSportVOD != true
    }
}
