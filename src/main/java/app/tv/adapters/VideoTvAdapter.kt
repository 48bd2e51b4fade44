/*
 * Binds video tiles on TV. isBindable accepts only VIDEO_TILE components. bindItem works out
 * whether the tile is accessible and builds the poster once. It then fills a SelvaRoTileBinding
 * with the item, poster, access flag, preview flag, gradient event and preview-player settings. A
 * tap on the video view runs onItemClicked, which reports a VIDEO_TYPE ShelfItemClick. The handler
 * passed to bind is the one used, not listEventHandler.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.EnvConfig
import app.databinding7.SelvaRoTileBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class VideoTvAdapter(
        private val listEventHandler: ItemEventHandler,
        private val gradientBackgroundEvent: GradientBackgroundEvent,
        private val shouldShowPreviews : Boolean,
        private val shelfPosition : Int
) : BindableItem<ViewDataBinding, Item> {

    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        videoTVTypeAdapter: VideoTvAdapter,
        v: View?
    ) {
        // Taps are ignored on tiles bound at -1.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val videoItem = item as VideoItem
        // The Item itself is sent, for example (item, 2, 6, VIDEO_TYPE) for tile 6 of shelf 2.
        eventHandler.onActionSelected(
            ShelfItemClick(
                item,
                videoTVTypeAdapter.shelfPosition,
                position,
                ContentTileType.VIDEO_TYPE
            )
        )
    }

    private fun getPosterImage(item: VideoItem): BffImage? {
        return OutOfPackageUtils.buildTileImage(item)
    }
    override val layoutResId: Int
        get() = LayoutResources.section_video_item_tv
    /**
     * A null item, or any other component type, gives false.
     */
    fun isVideoTile(item: Item?): Boolean {
        return item?.getComponent() === ComponentType.VIDEO_TILE
    }
    override fun isBindable(data: Item): Boolean {
        return isVideoTile(data as Item?)
    }
    override fun bind(
            binding: ViewDataBinding,
            item: Item,
            eventHandler: ItemEventHandler,
            position: Int
    ) {
        bindItem(binding!!, item as Item?, eventHandler!!, position)
    }
    fun bindItem(binding: ViewDataBinding, item: Item?, eventHandler: ItemEventHandler, position: Int) {
        // A wrong binding type, or an item that is not a VideoItem, throws IllegalStateException
        // here.
        check(binding is SelvaRoTileBinding) { "[SelectableComponentVideoItemTypeAdapter.bind] binding must be instance of SectionVideoItemBinding, but received: $binding" }
        check(item is VideoItem) { "[SelectableComponentVideoItemTypeAdapter.bind] section must be instance of VideoItem, but received: $item" }
        // After the check, item is smart-cast to VideoItem, so section is non-null.
        val section = item
        val videoTile = section.videoTile

        val incomingPackageId = videoTile?.resourceId
        // A null videoTile or null flags become false, so isTileAccessible receives (null, false,
        // false).
        val shouldCheckToShowWatchedState = videoTile?.isInWatchedState == true
        val isLocked = videoTile?.isLocked == true
        val isTileAccessible = OutOfPackageUtils.isTileAccessible(
                incomingPackageId,
                shouldCheckToShowWatchedState,
                isLocked
        )
        // Built once and reused for both the binding image and the preview URL, which is null when
        // the poster is null.
        val posterImage = getPosterImage(section)
        var binding  = binding as SelvaRoTileBinding
        binding.setImage(posterImage)
        binding.setItem(section)
        binding.setLive(isTileAccessible)
        binding.setVisible(shouldShowPreviews)
        binding.setGradientEvent(gradientBackgroundEvent)
        // All preview properties are written on every bind, so a reused view takes this tile's
        // settings.
        val previewView = binding.previewView
        previewView.gardatixKey = EnvConfig.getInstance().gardatixKey
        previewView.imagePolicy = EnvConfig.getInstance().imagePolicyUrl
        previewView.videoLoopingDisabled = false
        previewView.videoHighRes = true
        previewView.setImageUrl(posterImage?.imageUrl)
        previewView.setVideoId(section.videoTile?.mpxGuid)

        // Replaces any earlier listener on this view.
        binding.videoItem
                .setOnClickListener { v: View? ->
                    onItemClicked(
                        position,
                        item,
                        eventHandler,
                        this,
                        v
                    )
                }
        // Pushes all the bound values to the views at once.
        binding.executePendingBindings()
    }
}
