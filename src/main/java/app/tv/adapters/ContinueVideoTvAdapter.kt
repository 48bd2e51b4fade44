/*
 * Binds continue-watching video tiles on TV. The shelf asks isBindable, then calls bind, which
 * forwards to bindItem. bindItem unwraps the inner VideoItem and fills a VideoTileBinding with the
 * item, an access flag, the poster and preview-player settings. It also sets a click listener that
 * later runs onItemClicked with the position captured at bind time. The shelf position, preview
 * flag and gradient event come from the constructor and are shared by every tile this instance
 * binds.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.EnvConfig
import app.databinding7.VideoTileBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.ValsaLioItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class ContinueVideoTvAdapter(
    private val eventListener: ItemEventHandler,
    private val shouldShowPreviews : Boolean,
    private val shelfPosition : Int,
    private val gradientBackgroundEvent: GradientBackgroundEvent
) : BindableItem<ViewDataBinding, ValsaLioItem> {

    /**
     * Reports a tap as a ShelfItemClick that carries the inner VideoItem, not the wrapper. For
     * example, a tap on the tile bound at position 3, in the shelf at position 2, sends
     * (videoItem, 2, 3, VIDEO_TYPE).
     */
    private fun onItemClicked(
        position: Int,
        item: ValsaLioItem,
        eventHandler: ItemEventHandler,
        videoItem: VideoItem,
        adapter: ContinueVideoTvAdapter,
        v: View?,
    ) {
        // RecyclerView.NO_POSITION is -1, so a tile bound with that position sends nothing when
        // tapped.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        eventHandler.onActionSelected(
            ShelfItemClick(
                videoItem,
                adapter.shelfPosition,
                position,
                ContentTileType.VIDEO_TYPE
            )
        )
    }
    private fun getPosterImage(item: VideoItem): BffImage? {
        return OutOfPackageUtils.buildTileImage(item)
    }
    override val layoutResId: Int
        get() = LayoutResources.continue_video_item_tv
    /**
     * Any non-null wrapper counts as bindable, because its component type is not looked at here.
     */
    fun isVisibleItem(item: ValsaLioItem?): Boolean {
        return item != null
    }

    override fun isBindable(data: ValsaLioItem): Boolean {
        return isVisibleItem(data as ValsaLioItem?)
    }

    override fun bind(
        binding: ViewDataBinding,
        item: ValsaLioItem,
        eventHandler: ItemEventHandler,
        position: Int,
    ) {
        bindItem(binding!!, item as ValsaLioItem?, eventHandler!!, position)
    }

    fun bindItem(
        binding: ViewDataBinding,
        item: ValsaLioItem?,
        eventHandler: ItemEventHandler,
        position: Int,
    ) {
        // check throws IllegalStateException with this message on a wrong binding type, and the
        // cast further down relies on it having passed.
        check(binding is VideoTileBinding) { "[ValsaLioVideoItemTVTypeAdapter.bind] binding must be instance of ContinueVideoItemBinding, but received: $binding" }
        checkNotNull(item) { "[ValsaLioVideoItemTVTypeAdapter.bind] item must be instance of VideoItem, but received: $item" }
        // The wrapper's own item must be a VideoItem, or this cast throws ClassCastException.
        val videoItem = item.item as VideoItem
        val videoTile = videoItem.videoTile
        val incomingPackageId = videoTile?.resourceId
        // Comparing with true turns a missing tile or a null flag into false, so a null videoTile
        // leads to isTileAccessible(null, false, false).
        val shouldCheckToShowWatchedState = videoTile?.isInWatchedState == true
        val isLocked = videoTile?.isLocked == true
        val isTileAccessible = OutOfPackageUtils.isTileAccessible(
            incomingPackageId,
            shouldCheckToShowWatchedState,
            isLocked
        )
        val continueVideoItemBinding: VideoTileBinding = binding as VideoTileBinding
        continueVideoItemBinding.setItem(videoItem)
        continueVideoItemBinding.setLive(isTileAccessible)
        continueVideoItemBinding.setImage(getPosterImage(videoItem))
        continueVideoItemBinding.setVisible(shouldShowPreviews)
        val previewView = continueVideoItemBinding.previewView
        // Every preview property is written on each bind, so a reused view takes this tile's
        // values.
        previewView.gardatixKey = EnvConfig.getInstance().gardatixKey
        previewView.imagePolicy = EnvConfig.getInstance().imagePolicyUrl
        previewView.videoLoopingDisabled = false
        previewView.videoHighRes = true
        // The image URL is null whenever buildTileImage returns null.
        previewView.setImageUrl(getPosterImage(videoItem)?.imageUrl)
        previewView.setVideoId(videoItem.videoTile?.mpxGuid)
        continueVideoItemBinding.setGradientEvent(gradientBackgroundEvent)

        // setOnClickListener replaces any earlier listener, so a reused view reports only the item
        // it was bound to last.
        continueVideoItemBinding.videoItem.setOnClickListener { v: View? ->
            this.onItemClicked(
                position,
                item,
                eventHandler,
                videoItem,
                this,
                v
            )
        }


    }
}
