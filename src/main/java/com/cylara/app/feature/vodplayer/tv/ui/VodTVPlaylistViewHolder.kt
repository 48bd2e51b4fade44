package com.cylara.app.feature.vodplayer.tv.ui

import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.vodplayer.domain.model.VodItem
import app.databinding.CardBinding as VideoTileBinding
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.lib.logger.LogForwarder

/**
 * Holds the view of a playlist item
 *
 * It will handle item click and focus events and pass them and the playlist item up to the listener
 */
internal class VodTVPlaylistViewHolder(
    val binding: VideoTileBinding,
    private val backgroundEvent: GradientBackgroundEvent,
    private val listener: VodTVPlaylistListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: VodItem? = null

    init {
        binding.root.setOnClickListener { onItemClicked() }
        // FocusScaleListener runs its scale animation first, then this callback.
        binding.root.onFocusChangeListener = FocusScaleListener { view, hasFocus ->

            view.setFocusElevation(hasFocus)
            // Light mode follows focus, so the focused tile alone renders in light mode.
            binding.setFocused(hasFocus)
            LogForwarder.debug(
                "Vod-TVPlaylistAdapter",
                "[onFocusChange] position: (%s - %s), hasFocus: %s",
                adapterPosition,
                layoutPosition,
                hasFocus
            )
            // Copied to a local so the null check and the call see the same item; focus can change
            // before bind has run.
            val item = this.item
            if (item != null) {
                listener?.onItemFocusChange(adapterPosition, hasFocus, item)
            }
        }
    }

    /**
     * Binds [item] to the tile's views
     */
    fun bind(item: VodItem) {
        this.item = item

        // The cast throws ClassCastException unless every playlist item's meta is a VideoItem.
        val videoItem = item.payload as VideoItem
        // Missing tile flags default to false: not watched and not locked.
        val isPlaybackAllowed = OutOfPackageUtils.isTileAccessible(videoItem.videoTile?.resourceId, videoItem.videoTile?.isInWatchedState ?: false, videoItem.videoTile?.isLocked?: false)

        binding.apply {
            setVideo(videoItem)
            // hidden gets the playable result, so the overlay flag follows isPlaybackAllowed.
            setHidden(isPlaybackAllowed)
            setBrandItem(OutOfPackageUtils.buildTileImage(videoItem))
            // The tile binding dims the image itself: full alpha for a playable tile, dimmed otherwise.
            setMuted(OutOfPackageUtils.getImageAlpha(isPlaybackAllowed) == 1f)
            setGradient(backgroundEvent)
            // Applies bindings immediately so a recycled tile never shows the previous item's data
            // for a frame.
            executePendingBindings()
        }
    }

    /**
     * Called when user presses the center d-pad button while the item is focused, or clicks on the item
     */
    private fun VodTVPlaylistViewHolder.onItemClicked() {
        // Ignores clicks while the holder is being removed or not yet laid out.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        item?.let { listener?.onItemClick(adapterPosition, it) }
    }
}
