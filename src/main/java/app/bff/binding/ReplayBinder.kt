/*
 * Binds REPLAY_TILE items to the replay layout through the typed setters of
 * BffSectionReplayItemBinding. accepts takes null but returns false for it, since the component
 * check fails. When a coordinator exists and previews are enabled, bind also passes preview
 * analytics built from the item's own analytics data and its parent's.
 */
package app.bff.binding

import app.databinding2.BffSectionReplayItemBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import app.analytics.video.VideoPreviewAnalytics
import replay.ReplayItem
import gardatix.coordinator.Coordinator

class ReplayBinder(
    private val replayEventHandler: EventHandler<ReplayItem>,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean,
) : ItemBinder<BffSectionReplayItemBinding, Item?> {
    override fun accepts(item: Item?): Boolean =
        item !is GroupItem && item?.component == Item.ComponentType.REPLAY_TILE

    override val layoutRes: Int
        get() = R.layout.bff_section_replay_item

    override fun bind(binding: BffSectionReplayItemBinding, item: Item?, eventHandler: EventHandler<Item?>?, position: Int) {

        // bind requires a ReplayItem; this cast throws for any other item and for null.
        binding?.setTile(item as ReplayItem)
        binding?.setTileState(replayEventHandler)
        // The dimmed value reflects the root view's focus only at the moment of binding; an
        // unfocused root gives false.
        binding?.setDimmed(binding.root?.isFocused == true)
        if (gardatix != null && shouldShowPreviews) {
            val replayItem = item as ReplayItem
            val previewAnalytics = VideoPreviewAnalytics(replayItem.videoPreviewAnalyticsData,
                replayItem.analyticsData.parentAnalyticsData.title,
                replayItem.analyticsData.parentAnalyticsData.position,
                replayItem.analyticsData.position,
                replayItem.analyticsData.parentAnalyticsData.sponsorName)
            binding?.setActionModel(previewAnalytics)
            binding?.setSelected(true)
            binding?.setWatchProgress(gardatix)
        }
    }
}
