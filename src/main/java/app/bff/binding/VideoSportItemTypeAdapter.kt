/*
 * Binds a video item flagged as sport VOD into a feature card layout. accepts picks items whose
 * component is VIDEO_TILE and whose isSportVOD is set, skipping group items. bind then fills the
 * card from the item's VideoTile and its access state. When previews are enabled and a coordinator
 * exists, bind also sets a preview analytics listener and the coordinator. Card events go to the
 * handler given at construction, and bind never uses its own eventHandler argument.
 */
package app.bff.binding

import app.analytics.video.VideoPreviewAnalytics
import app.databinding2.FeatureCardBinding
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import events.EventHandler
import binder.ItemBinder
import gardatix.coordinator.Coordinator

class VideoSportItemTypeAdapter(
    private val videoEventHandler: EventHandler<VideoItem>,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val viewModel: BffViewModel<*, *, *>?
) : ItemBinder<FeatureCardBinding, Item?> {

    private fun VideoItem.getTileImage() = videoTile?.image

    override val layoutRes: Int get() = R.layout.bff_section_video_sport_item

    override fun bind(
        binding: FeatureCardBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int
    ) {
        checkNotNull(binding) {
            "[VideoSportItemTypeAdapter.bind] binding must be instance of BffSectionVideoSportItemBinding," +
                    " but received: $binding"
        }
        // Any item other than a VideoItem throws IllegalStateException here, so callers must check
        // accepts first.
        check(item is VideoItem) {
            "[VideoSportItemTypeAdapter.bind] item must be instance of VideoItem," +
                    " but received: $item"
        }

        // A VideoItem whose videoTile is null or another type is left unbound.
        val tile = item.videoTile as? VideoTile ?: return
        // isSelected comes from the access check on the tile's id, watched state and lock flag,
        // and is read back from the binding below to pick the image alpha.
        val isSelected = OutOfPackageUtils.isTileAccessible(
            tile.resourceId,
            tile.isInWatchedState,
            tile.isLocked
        )
        binding.setCardItem(item)
        binding.setSelected(isSelected)
        binding.setCardList(videoEventHandler)

        // Preview wiring happens only when a coordinator is present and shouldShowPreviews is
        // true; if either is missing, the listener, playing flag and card actions are not set in
        // this call.
        gardatix?.let {
            if (shouldShowPreviews) {
                binding.setCardListener(VideoPreviewAnalytics(
                    item.videoPreviewAnalyticsData,
                    item.analyticsData.parentAnalyticsData.title,
                    item.analyticsData.parentAnalyticsData.position,
                    item.analyticsData.position,
                    item.analyticsData.parentAnalyticsData.sponsorName
                ))
                binding.setPlaying(true)
                binding.setCardActions(gardatix)
            }
        }
        binding.setCardStyle(item.getTileImage())
        binding.setCornerRadius(OutOfPackageUtils.getImageAlpha(binding.isSelected))
        binding.setGradientEvent(gradientBackgroundEvent)
        // Expanded only on a page of type TITLE; a null viewModel gives false.
        binding.setExpanded(viewModel?.getPageType() == Page.PageType.TITLE)
    }

    override fun accepts(item: Item?): Boolean {
        // Group items are rejected first, whatever their component; otherwise the item must report
        // VIDEO_TILE and be a sport VOD VideoItem, and a null item gives false.
        if (item is GroupItem) return false
        return item?.component == Item.ComponentType.VIDEO_TILE && (item as VideoItem).isSportVOD
    }
}
