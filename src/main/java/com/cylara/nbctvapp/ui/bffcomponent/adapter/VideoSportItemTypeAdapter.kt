/*
 * Binds sport VOD video tiles. matches accepts VIDEO_TILE items flagged as sport VOD. bind checks
 * its inputs, works out whether the tile can be played, and sets the visibility flag and image
 * alpha from that result. It binds preview fields only when a coordinator exists and previews are
 * enabled, and sets the loading flag from the view model's page type.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter

import com.cylara.commonui.components.base.adapter.AdapterEvents
import com.cylara.commonui.components.base.adapter.ItemType
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.nbctvapp.databinding.BffSectionVideoSportItemBinding
import com.nbcu.tve.bravotv.androidtv.R

class VideoSportItemTypeAdapter(

    private val videoEventHandler: AdapterEvents<VideoItem>,
    private val gardatixCoordinator: GardatixCoordinator?,
    private val gardatixEnabled: Boolean,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val bffViewModel: BffViewModel<*, *, *>?


    ) : ItemType<BffSectionVideoSportItemBinding, Item> {

    override val layoutId: Int
        get() = R.layout.bff_section_video_sport_item

    override fun matches(item: Item?): Boolean {
        // The cast assumes every VIDEO_TILE item is a VideoItem; any other type throws
        // ClassCastException here.
        return item?.component == Item.ComponentType.VIDEO_TILE && (item as VideoItem).isSportVOD
    }

    private fun VideoItem.getVideoTileImage(): BffImage? = videoTile?.image

    override fun bind(
        binding: BffSectionVideoSportItemBinding?,
        item: Item?,
        adapterEvents: AdapterEvents<Item>?,
        position: Int
    ) {
        // A null binding also fails this check, so bind throws instead of skipping.
        if (binding !is BffSectionVideoSportItemBinding) {
            throw IllegalStateException("[VideoSportItemTypeAdapter.bind] binding must be instance of BffSectionVideoSportItemBinding, but received: $binding")
        }
        if (item !is VideoItem) {
            throw IllegalStateException("[VideoSportItemTypeAdapter.bind] item must be instance of VideoItem, but received: $item")
        }
        // Throws if videoTile is null. Playability is computed from the resource id, watched state
        // and lock flag.
        val isVisible = with(item.videoTile as VideoTile) {
            OutOfPackageUtils.isPlayable(resourceId, isInWatchedState, isLocked)
        }
        binding.item = item
        binding.visible = isVisible
        binding.adapter = videoEventHandler

        // Without a coordinator or with previews disabled, gardatixData, expanded and coordinator
        // keep their previous values.
        if (gardatixCoordinator != null && gardatixEnabled) {
            binding.gardatixData = GardatixAnalyticsData(
                item.videoPreviewAnalyticsData,
                item.analyticsData.parentAnalyticsData.title,
                item.analyticsData.parentAnalyticsData.position,
                item.analyticsData.position,
                item.analyticsData.parentAnalyticsData.sponsorName
            )
            binding.expanded = true
            binding.coordinator = gardatixCoordinator
        }
        binding.row = item.getVideoTileImage()
        // Alpha comes from the item's playability.
        binding.isProgress = OutOfPackageUtils.getImageAlpha(isVisible)
        binding.gradientEvent = gradientBackgroundEvent
        // True only when a view model was given and its page type is TITLE; a null view model
        // gives false.
        binding.loading =
            bffViewModel != null && bffViewModel.pageType === Page.PageType.TITLE
    }
}
