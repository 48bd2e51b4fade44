/*
 * Binds non-sport video tiles into a TV shelf row through data binding and turns clicks on them
 * into shelf selection events. A shelf list asks isBindable whether an item belongs here, then
 * calls bind, which checks the binding and item types and works out whether the tile is accessible
 * from its resource id, watched and locked state. It then pushes the item, the accessibility, the
 * preview flag and the gradient event into the binding. The preview view gets environment keys, a
 * tile image and a video id, and the click target reports the item with its shelf and in-shelf
 * positions to the handler passed into bind.
 */
package app.tv.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableItem
import adapter.ItemEventHandler
import app.databinding7.ProgressViewBinding
import app.res4.LayoutResources
import app.config2.EnvConfig
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class VideoItemAdapterTV (
    private val listEventHandler: ItemEventHandler,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val shouldShowPreviews: Boolean,
    private val shelfPosition: Int
) : BindableItem<ViewDataBinding, Item> {

    override val layoutResId: Int get() = LayoutResources.section_video_tv_item

    /**
     * Only VIDEO_TILE components whose isSportVOD is false are claimed, so sport VOD tiles never
     * reach this adapter.
     */
    override fun isBindable(item: Item) = isStandardVideo(item)

    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: ItemEventHandler, shelfItemPosition: Int){
        bindVideoItem(binding, item, eventHandler, shelfItemPosition)
    }

    fun bindVideoItem(binding: ViewDataBinding, item: Item?, eventHandler: ItemEventHandler, shelfItemPosition: Int) {
        // Both checks throw IllegalStateException on a mismatch and smart-cast binding and item
        // for the rest of the method.
        check(binding is ProgressViewBinding) {
            "[VideoItemAdapterTV.bind] binding must be instance of SectionVideoTvItemBinding, but received: $binding"
        }
        check(item is VideoItem) {
            "[VideoItemAdapterTV.bind] item must be instance of VideoItem, but received: $item"
        }
        // A missing videoTile still yields a result: a null resourceId and false for watched and
        // locked are passed on.
        val isAccessible = item.videoTile.let { videoTile ->
            OutOfPackageUtils.isTileAccessible(
                videoTile?.resourceId,
                videoTile?.isInWatchedState ?: false,
                videoTile?.isLocked ?: false
            )
        }
        val imageRef = getOutOfPackageData(item)

        binding.apply {
            videoItem = item
            accessible = isAccessible
            shouldShowPreviews = this@VideoItemAdapterTV.shouldShowPreviews
            gradientBackground = gradientBackgroundEvent

            previewView.apply {
                gardatixKey = EnvConfig.getInstance().gardatixKey
                imagePolicy = EnvConfig.getInstance().imagePolicyUrl
                videoLoopingDisabled = false
                videoHighRes = true
                // imageRef may be null, and then the preview receives a null image URL.
                setImageUrl(imageRef?.imageUrl)
                setVideoId(item.videoTile?.mpxGuid)
            }

            // shelfItemPosition is captured when bind runs, so the click reports whatever position
            // the row had at its last bind.
            clickTarget.setOnClickListener {
                onVideoClick(shelfItemPosition, item, eventHandler, this@VideoItemAdapterTV, it)
            }
            // Applies the variables set above at once rather than on the next frame, so a recycled
            // row does not briefly show its previous item.
            executePendingBindings()
        }
    }

    private fun getOutOfPackageData(videoItem: VideoItem): BffImage? {
        return OutOfPackageUtils.buildTileImage(videoItem)
    }

    fun isStandardVideo(item: Item?): Boolean {
        // A null item gives false because the null-safe comparison fails before the cast is
        // reached.
        return item?.component == Item.ComponentType.VIDEO_TILE && !(item as VideoItem).isSportVOD
    }

    private fun onVideoClick(position: Int, item: Item, eventHandler: ItemEventHandler, adapter: VideoItemAdapterTV, view : View) {
        // NO_POSITION marks no valid place in the list, so such a click is dropped without an
        // event.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        item as VideoItem
        // The shelf index comes from the constructor and the item index from bind; shelf 2 and
        // item 5 yield ShelfItemClick(item, 2, 5, VIDEO_TYPE).
        val clickedItem = ShelfItemClick(item, adapter.shelfPosition, position, ContentTileType.VIDEO_TYPE)
        eventHandler.onActionSelected(clickedItem)
    }


}
