/*
 * Binds sport VOD video tiles into a TV shelf row and reports clicks on them as shelf selection
 * events. isBindable claims only VIDEO_TILE items whose isSportVOD is true, the exact complement
 * among video tiles of the standard video adapter's check. bind checks the binding and item types
 * and derives accessibility from the tile's resource id, watched and locked state. It writes the
 * item, the accessibility, the preview flag and the gradient event into the binding, configures
 * the preview with environment keys, a tile image and a video id, and sets the image alpha from
 * the accessibility. Clicks become a ShelfItemClick carrying the constructor's shelf position and
 * the bound item position.
 */
package app.tv.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableItem
import adapter.ItemEventHandler
import app.config2.EnvConfig
import app.databinding7.ListViewBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class VideoSportItemTypeAdapterTV(
    private val listEventHandler: ItemEventHandler,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val shouldShowPreviews: Boolean,
    private val shelfPosition: Int
) :

    BindableItem<ViewDataBinding, Item> {

    override val layoutResId: Int get() = LayoutResources.section_video_sport_tv_item

    override fun isBindable(item: Item) = isSportVideo(item)

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: ItemEventHandler,
        shelfItemPosition: Int
    ) {
        bindVideoSportItem(binding, item, eventHandler, shelfItemPosition)
    }

    fun bindVideoSportItem(
        binding: ViewDataBinding,
        item: Item?,
        eventHandler: ItemEventHandler,
        shelfItemPosition: Int
    ) {
        // Each failed check throws IllegalStateException; passing both smart-casts binding and
        // item for the code below.
        check(binding is ListViewBinding) {
            "[VideoSportItemTypeAdapterTV.bind] binding must be instance of SectionVideoSportTvItemBinding, but received: $binding"
        }
        check(item is VideoItem) {
            "[VideoSportItemTypeAdapterTV.bind] item must be instance of VideoItem, but received: $item"
        }

        // The cast to a non-null VideoTile throws when videoTile is null, so sport items must
        // carry a tile, and its watched and locked flags are passed without defaults.
        val isAccessible = (item.videoTile as VideoTile).let { videoTile ->
            OutOfPackageUtils.isTileAccessible(

                videoTile.resourceId  ,
                videoTile.isInWatchedState ,
                videoTile.isLocked
            )
        }
        val imageRef = getOutOfPackageData(item)

        binding.apply {
            videoItem = item
            accessible = isAccessible
            shouldShowPreviews = this@VideoSportItemTypeAdapterTV.shouldShowPreviews
            gradientBackground = gradientBackgroundEvent

            previewView.apply {
                // Both values are read from the EnvConfig instance again on every bind.
                gardatixKey = EnvConfig.getInstance().gardatixKey
                imagePolicy = EnvConfig.getInstance().imagePolicyUrl
                // Looping stays enabled and the high-resolution video is requested.
                videoLoopingDisabled = false
                videoHighRes = true
                setImageUrl(imageRef?.imageUrl)
                // The video id comes from the tile's mpxGuid and is null when the tile has none.
                setVideoId(item.videoTile?.mpxGuid)
            }

            // Reads back the accessible value just set on the binding, so anything other than true
            // gets the inaccessible alpha.
            imageAlpha = OutOfPackageUtils.getImageAlpha(accessible == true)

            // shelfItemPosition is captured at bind time, so the click carries the position from
            // the latest bind.
            clickTarget.setOnClickListener {
                onVideoSportClick(shelfItemPosition, item, eventHandler, this@VideoSportItemTypeAdapterTV, it)
            }
            executePendingBindings()
        }
    }

    private fun getOutOfPackageData(videoItem: VideoItem): BffImage? {
        return OutOfPackageUtils.buildTileImage(videoItem)
    }

    fun isSportVideo (item: Item?): Boolean {
        // A null item or a non-video component gives false before the cast runs.
        return item?.component == Item.ComponentType.VIDEO_TILE && (item as VideoItem).isSportVOD

    }

    private fun onVideoSportClick(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        adapter: VideoSportItemTypeAdapterTV,
        view : View

    ) {
        // A NO_POSITION value means the row has no valid place, so no event is sent.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        item as VideoItem

        // For shelf 1 and item 4 the handler receives ShelfItemClick(item, 1, 4, VIDEO_TYPE).
        val clickedItem = ShelfItemClick(item,adapter.shelfPosition,position, ContentTileType.VIDEO_TYPE)
        eventHandler.onActionSelected(clickedItem)
    }
}
