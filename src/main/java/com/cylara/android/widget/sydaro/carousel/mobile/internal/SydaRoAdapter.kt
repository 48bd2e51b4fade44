/*
 * Backs the carousel with a ListAdapter of LeadItem that DiffUtil drives, choosing one of three
 * view holder classes from the subtype of each item's content. getItemViewType and
 * onCreateViewHolder share the numbers 1 to 3, so a new content type has to be added to both.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem
import com.cylara.android.widget.sydaro.carousel.common.model.SportVideoLeadContent
import com.cylara.android.widget.sydaro.carousel.common.model.UpcomingLiveLeadContent
import com.cylara.android.widget.sydaro.carousel.common.model.VideoLeadContent
import com.cylara.android.widget.sydaro.carousel.mobile.internal.viewholder.CarouselViewHolder
import com.cylara.android.widget.sydaro.carousel.mobile.internal.viewholder.SydaRoViewHolder
import com.cylara.android.widget.sydaro.carousel.mobile.internal.viewholder.LiveCarouselViewHolder
import com.cylara.android.widget.sydaro.carousel.mobile.internal.viewholder.StandardCarouselViewHolder
import app.logging.Log2

internal class SydaRoAdapter(
    private val onItemCtaClick: (Int, LeadItem) -> Unit,
) : ListAdapter<LeadItem, CarouselViewHolder>(ItemDiffCallback()) {

    /**
     * submitList diffs against the previous list before the new items become currentList, so
     * currentList can still hold the old items right after this returns.
     */
    fun submitItems(items: List<LeadItem>) = submitList(items)

    /**
     * Returns null for an out-of-range index instead of throwing, unlike the currentList[position]
     * used in the binding methods.
     */
    fun getItemAt(i: Int) = currentList.getOrNull(i)

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(position, currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CarouselViewHolder {
        return when (viewType) {
            1 -> SydaRoViewHolder.create(parent, onItemCtaClick)
            2 -> LiveCarouselViewHolder.create(parent, onItemCtaClick)
            3 -> StandardCarouselViewHolder.create(parent, onItemCtaClick)
            else -> error("unexpected viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val content = currentList[position].content
        Log2.debug("mSydaRoAdapter", "[getItemViewType] position: %s, content: %s", position, content)
        // The when has no else branch, so a new content subtype will not compile until it is given
        // a view type here.
        return when (content) {
            is VideoLeadContent -> 1
            is UpcomingLiveLeadContent -> 2
            is SportVideoLeadContent -> 3
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<LeadItem>() {
        override fun areItemsTheSame(
            oldItem: LeadItem,
            newItem: LeadItem,
        ): Boolean {
            // Both checks use itemEquals, so an item that differs at all counts as a different
            // item and is replaced rather than rebound in place.
            return oldItem.itemEquals(newItem)
        }

        override fun areContentsTheSame(
            oldItem: LeadItem,
            newItem: LeadItem,
        ): Boolean {
            return oldItem.itemEquals(newItem)
        }
    }
}
