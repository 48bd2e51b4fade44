/*
 * Binds smart-tile items into a content card. matches accepts only SMART_TILE items. bind first
 * copies the tile's analytics onto its inner video item, then fills the binding from the tile's
 * data. Video preview fields are bound only when previews are available.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter

import com.cylara.commonui.components.base.adapter.AdapterEvents
import com.cylara.commonui.components.base.adapter.ItemType
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SmartTileItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.nbctvapp.databinding.ContentCardBinding
import com.nbcu.tve.bravotv.androidtv.R

class SmartTileItemTypeAdapter(

    private val onVideoEventHandler: AdapterEvents<VideoItem>,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val gardatixCoordinator: GardatixCoordinator?,
    private val gardatixEnabled: Boolean,

    ) : ItemType<ContentCardBinding, Item> {

    override val layoutId: Int
        get() = R.layout.bff_smart_tile_item

    override fun matches(item: Item): Boolean = item.component == Item.ComponentType.SMART_TILE

    private val VideoItem.outOfPackageImage: BffImage? get() = OutOfPackageUtils.toTile(this)

    private val SmartTileItem.smartTileLabel: String get() = itemAnalytics.smartTileLabel

    private val SmartTileItem.smartTileLogic: String get() = itemAnalytics.smartTileLogic

    /**
     * Does nothing when data or its video item is null. The three smart-tile fields are written
     * after analyticsData is replaced, because writing them first would leave them on the object
     * that is then replaced.
     */
    private fun SmartTileItem.applyAnalytics() {
        data?.videoItem?.analyticsData = analyticsData
        data?.videoItem?.analyticsData?.smartTileScenario = smartTileScenario
        data?.videoItem?.analyticsData?.smartTileLogic = smartTileLogic
        data?.videoItem?.analyticsData?.smartTileLabel = smartTileLabel
    }

    private val SmartTileItem.smartTileScenario: String get() = itemAnalytics.smartTileScenario

    override fun bind(
        binding: ContentCardBinding?,
        item: Item?,
        adapterEvents: AdapterEvents<Item>?,
        position: Int
    ) {
        // Items that are null or not SmartTileItem are skipped silently. A null binding returns
        // before any analytics are changed.
        val smartTile = item as? SmartTileItem ?: return
        if (binding == null) return
        // Runs before binding so the video item bound below already carries the smart-tile
        // analytics.
        smartTile.applyAnalytics()
        smartTile.data?.let {
            binding.item = it.videoItem
            binding.items = onVideoEventHandler
            // entry is set only when a video item exists; otherwise the binding keeps whatever it
            // held before.
            it.videoItem?.let { video ->
                binding.entry = video.outOfPackageImage
            }

            // Preview data and the coordinator are set only when a coordinator exists, previews
            // are enabled and there is a video item. Otherwise the binding keeps its previous
            // values.
            if (gardatixCoordinator != null && gardatixEnabled && it.videoItem != null) {
                binding.gardatixData = GardatixAnalyticsData(
                    it.videoItem.videoPreviewAnalyticsData,
                    smartTile.analyticsData.parentAnalyticsData.title,
                    smartTile.analyticsData.parentAnalyticsData.position,
                    smartTile.analyticsData.position,
                    smartTile.analyticsData.parentAnalyticsData.sponsorName
                )
                binding.visible = true
                binding.coordinator = gardatixCoordinator
            }

            // These two are set whenever the tile has data, whether or not preview data was bound.
            binding.gradientEvent = gradientBackgroundEvent
            binding.label = it.label
        }
    }
}
