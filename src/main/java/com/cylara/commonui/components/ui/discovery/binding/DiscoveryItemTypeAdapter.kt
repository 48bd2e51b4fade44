/*
 * Binds discovery video tiles. accepts claims an item by its component type and records its
 * position, and bind fills a DiscoveryItemBinding with the item, the player controller and the
 * fetch callback. The position and the current page are kept in fields, so bind relies on accepts
 * having just run for the same item and on setCurrentPage having set the page to highlight.
 */
package com.cylara.commonui.components.ui.discovery.binding

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import events.EventHandler as BindingListEventHandler
import binder.PositionalItemBinder as ItemBinder
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoStoryItem
import databinding.DiscoveryItemBinding
import logging.Log
import app.player.controller.PlayerController
import resources.R

class DiscoveryItemTypeAdapter(
    private val videoPlayerController: PlayerController
) :
    ItemBinder<ViewDataBinding, Item> {

    /**
     * Set by each accepted item, so bind reads the position from the most recent accepts call.
     */
    private var itemPosition: Int = -1
    /**
     * Changed only by setCurrentPage. Both fields start at -1, so a bind before either is set sees
     * them as equal.
     */
    private var currentPage: Int = -1

    override val layoutRes: Int get() = R.layout.discovery_item

    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: BindingListEventHandler<Item>?) {
        check(binding is DiscoveryItemBinding) { "[DiscoveryItemTypeAdapter.bind] binding must be instance of DiscoveryItemBinding, but received: $binding" }
        check(item is VideoStoryItem) { "[DiscoveryItemTypeAdapter.bind] item must be instance of VideoStoryItem, but received: $item" }
        // A null handler also fails this check, so bind throws IllegalStateException unless a
        // handler is passed.
        check(eventHandler is BindingListEventHandler<*>) { "[DiscoveryItemTypeAdapter.bind] eventHandler must be instance of BindingListEventHandler<VideoStoryItem>, but received: $eventHandler" }
        item.also {
            // If the tile or its video id is null, StringBuilder appends the text null, and such
            // items share one transition name.
            val tranOptName = StringBuilder()
                .append("MOBILE_DISCOVERY_SHARED_ELEMENT_TRANSITION_")
                .append(item.videoStoryTile?.videoId).toString()
            Log.debug(
                TAG,
                "[bind] position: %s(%s), transitionName: %s",
                itemPosition,
                currentPage,
                tranOptName
            )
            ViewCompat.setTransitionName(
                binding.tileLayout,
                tranOptName
            )
            binding.video = item
            binding.viewModel = videoPlayerController
            binding.fetchCallback = eventHandler as BindingListEventHandler<VideoStoryItem>
            // Progress shows only where the recorded position equals the current page. For
            // example, with currentPage 3 and accepts called at position 3, this is true.
            binding.showProgress = itemPosition == currentPage
        }
    }

    override fun accepts(item: Item, position: Int): Boolean {
        return if (item.component?.equals(Item.ComponentType.VIDEO_STORY_TILE) == true) {
            itemPosition = position
            true
        } else false
    }

    fun setCurrentPage(currentPage: Int) {
        Log.debug(TAG, "[setCurrentPage] currentPage: %s", currentPage)
        this.currentPage = currentPage
    }

    companion object {
        private const val TAG = "DiscoverItemTypeAdapter"
    }
}
