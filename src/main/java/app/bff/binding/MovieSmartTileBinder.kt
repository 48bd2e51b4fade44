/*
 * Binds video-tile items to the movie smart tile layout by pushing values into the data binding
 * through numeric variable ids. accepts routes only non-group VIDEO_TILE items here. bind then
 * sets the item, its accessibility flag, the event handler, the out-of-package image, the image
 * alpha and the gradient event. It adds preview analytics and the coordinator only when a
 * coordinator exists and previews are enabled.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import app.analytics.video.VideoPreviewAnalytics
import gardatix.coordinator.Coordinator

class MovieSmartTileBinder(
    private val videoEventHandler: EventHandler<VideoItem>,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
) : ItemBinder<ViewDataBinding, Item> {
    override fun accepts(item: Item): Boolean =
        item !is GroupItem && item.component == Item.ComponentType.VIDEO_TILE

    override val layoutRes: Int
        get() = R.layout.bff_movie_smart_tile_video_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        if (item is VideoItem) {
            // Items without a videoTile are left unbound, because the early return skips every
            // setVariable call below.
            val videoTile = item.videoTile ?: return
            // One accessibility result drives both the accessibility variable and the image alpha,
            // so the two always agree for a given tile.
            val isTileAccessible = OutOfPackageUtils.isTileAccessible(videoTile.resourceId, videoTile.isInWatchedState, videoTile.isLocked)
            // Variable ids from the generated data binding class
            binding.setVariable(350, item)
            binding.setVariable(144, isTileAccessible)
            binding.setVariable(92, videoEventHandler)
            binding.setVariable(131,resolveOutOfPackage(item))
            binding.setVariable(326, OutOfPackageUtils.getImageAlpha(isTileAccessible))
            // Both conditions must hold: with a null coordinator or previews off, ids 358, 361 and
            // 360 are not set by this call, while the gradient event below is still set.
            if (gardatix != null && shouldShowPreviews) {
                val previewAnalytics = VideoPreviewAnalytics(item.videoPreviewAnalyticsData,
                    item.analyticsData.parentAnalyticsData.title,
                    item.analyticsData.parentAnalyticsData.position,
                    item.analyticsData.position,
                    item.analyticsData.parentAnalyticsData.sponsorName)
                binding.setVariable(358, previewAnalytics)
                binding.setVariable(361, true)
                binding.setVariable(360, gardatix)
            }
            binding.setVariable(111,gradientBackgroundEvent)
        }
    }

    private fun resolveOutOfPackage(item: VideoItem): BffImage = OutOfPackageUtils.buildTileImage(item)
}
