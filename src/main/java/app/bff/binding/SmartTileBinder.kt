/*
 * Binds smart tiles, which wrap a video item, into the base show tile layout. On each bind, the
 * tile's analytics are first pushed onto the wrapped video item. After that come the video item,
 * the video event handler, an out-of-package tile image, optional preview wiring, the gradient
 * event and the tile's label. Group items never reach this binder, because accepts rejects them;
 * placeholder versions of smart tiles are matched by PlaceholderVideoBinder.
 */
package app.bff.binding

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SmartTile
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.GroupItem
import app.analytics.video.VideoPreviewAnalytics
import app.databinding2.BaseShowTileBinding
import com.nbcu.tve.bravotv.androidtv.R
import events.EventHandler
import binder.ItemBinder
import gardatix.coordinator.Coordinator

class SmartTileBinder(
    private val onVideoEventHandler: EventHandler<VideoItem>,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean,
) : ItemBinder<BaseShowTileBinding, Item?> {
    override val layoutRes: Int
        get() = R.layout.bff_smart_tile_item

    /**
     * Items that are not SmartTile instances, and smart tiles whose data is null, leave the
     * binding untouched.
     */
    override fun bind(binding: BaseShowTileBinding, item: Item?, eventHandler: EventHandler<Item?>?, position: Int) {
        if (item is SmartTile && binding != null) {
            // Runs before setItem, so the video item handed to the layout already carries the
            // smart-tile analytics.
            applySmartTileAnalytics(item)
            val responseData = item.data
            if (responseData != null) {
                val videoItem = responseData.videoItem
                binding.setItem(videoItem)
                binding.setItems(onVideoEventHandler)
                if (videoItem != null) {
                    // The tile image is only updated for a present video item. With a null video
                    // item, a recycled view keeps its previous image.
                    binding.setTileData(buildOutOfPackageInfo(videoItem))
                }
                // Preview wiring happens only with a coordinator, a video item and the preview flag; otherwise
                // the lock and preview variables keep their previous values on a recycled view.
                if (gardatix != null && shouldShowPreviews && videoItem != null) {
                    // The preview analytics combine the video's preview data with the tile's
                    // parent title, parent position, own position and sponsor name.
                    binding.setLockupState(VideoPreviewAnalytics(videoItem.videoPreviewAnalyticsData,
                        item.analyticsData.parentAnalyticsData.title, item.analyticsData.parentAnalyticsData.position,
                        item.analyticsData.position, item.analyticsData.parentAnalyticsData.sponsorName))
                    binding.setLocked(true)
                    binding.setButtonAction(gardatix)
                }
                binding.setGradientEvent(gradientBackgroundEvent)
                // The label comes from the smart tile's data, not from the wrapped video item.
                binding.setContentTitle(responseData.label)
            }
        }
    }

    private fun buildOutOfPackageInfo(item: VideoItem): BffImage {
        return OutOfPackageUtils.buildTileImage(item)
    }

    /**
     * A null item has a null component, so it is rejected. Group items with SMART_TILE are also
     * rejected here.
     */
    override fun accepts(item: Item?): Boolean {
        return item !is GroupItem && item?.component === Item.ComponentType.SMART_TILE
    }

    /**
     * Changes the model in place on every bind. The video item's analytics are replaced by the
     * tile's, then the scenario, logic and label are copied from itemAnalytics. If data or the
     * video item is null, the safe calls skip every step.
     */
    private fun applySmartTileAnalytics(smartTile: SmartTile) {
        smartTile.data?.videoItem?.analyticsData = smartTile.analyticsData
        smartTile.data?.videoItem?.analyticsData?.smartTileScenario = getSmartTileScenario(smartTile)
        smartTile.data?.videoItem?.analyticsData?.smartTileLogic = getSmartTileLogic(smartTile)
        smartTile.data?.videoItem?.analyticsData?.smartTileLabel = getSmartTileLabel(smartTile)
    }

    private fun getSmartTileScenario(smartTileItem: SmartTile): String? {
        return smartTileItem.itemAnalytics.smartTileScenario
    }

    private fun getSmartTileLogic(smartTileItem: SmartTile): String? {
        return smartTileItem.itemAnalytics.smartTileLogic
    }

    private fun getSmartTileLabel(smartTileItem: SmartTile): String? {
        return smartTileItem.itemAnalytics.smartTileLabel
    }
}
