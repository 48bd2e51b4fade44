/*
 * Wraps SydaRoAdapter so a ViewPager2 can loop. When looping is on, the page count grows by two,
 * and mapPosition turns every pager position into a data position before binding, typing or
 * lookup. A page-change callback registered in init reports scroll states, page offsets and newly
 * selected items. When the pager rests on a duplicate page, the callback jumps without animation
 * to the matching real page. Setting looping rebuilds the page layout through resetPosition.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.internal

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem
import com.cylara.android.widget.sydaro.carousel.mobile.internal.viewholder.CarouselViewHolder

// Adds one extra page at each end so that the pager can loop
internal class LoopingCarouselAdapter(
    private val viewPager: ViewPager2,
    private val onItemCtaClick: (Int, LeadItem) -> Unit,
) : RecyclerView.Adapter<CarouselViewHolder>() {

    /**
     * CTA clicks from the inner adapter pass through mapPosition before they reach onItemCtaClick.
     */
    private val itemAdapter =
        SydaRoAdapter { position, item -> onItemCtaClick.invoke(mapPosition(position), item) }

    var looping = false
        set(value) {
            // Changing the mode changes the page count and the meaning of every position, so the
            // pager is reset right after the field is written.
            field = value
            resetPosition()
        }
    var scrollStateListener: OnScrollStateListener? = null
    var pageScrollListener: OnPageScrollListener? = null
    var itemClickListener: OnItemClickListener? = null
    /**
     * Data position of the last selected item, not a pager position; onPageSelected uses it to
     * suppress repeats.
     */
    var currentPage = 0

    enum class ScrollState {
        IDLE, DRAGGING, SETTLING,
    }

    init {
        viewPager.adapter = this
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    scrollStateListener?.onScrollStateChanged(toScrollState(state))
                    // Jumps happen only at rest or when a new drag starts, never while settling,
                    // so an animated arrival is not cut short.
                    if (state == SCROLL_STATE_IDLE || state == SCROLL_STATE_DRAGGING) {
                        if (looping) {
                            // With 3 items the pager has 5 pages: page 0 shows item 2 and jumps to
                            // page 3, and page 4 shows item 0 and jumps to page 1.
                            if (viewPager.currentItem == 0) {
                                // jump to end
                                scrollToPage(viewPager, itemCount - 2, false)
                            } else if (viewPager.currentItem == getLastPosition()) {
                                // jump to begin
                                scrollToPage(viewPager, 1, false)
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    val itemPosition = mapPosition(position)
                    // The jump between a duplicate page and its real page maps to the same item,
                    // so the second selection is skipped while looping; without looping, every
                    // selection is reported.
                    if (itemPosition != currentPage || !looping) {
                        val item = itemAdapter.getItemAt(itemPosition) ?: return
                        itemClickListener?.onItemClick(itemPosition, item)
                    }
                    currentPage = itemPosition
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    pageScrollListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            },
        )
    }

    private fun getLastPosition() = itemCount - 1

    @SuppressLint("NotifyDataSetChanged")
    private fun resetPosition() {
        scrollToPage(viewPager, 0, false)
        itemAdapter.notifyDataSetChanged()
        notifyDataSetChanged()
        // If a fake drag is still running, the pager is left on page 0.
        if (viewPager.isFakeDragging) return

        // Going to page 1 and then back to 0 when not looping lands on the first real item in both
        // modes: page 1 when looping, page 0 otherwise.
        scrollToPage(viewPager, 1, false)
        if (!looping) {
            scrollToPage(viewPager, 0, false)
        }
    }

    // While looping, the first page shows the last item and the last page shows the first item
    private fun mapPosition(position: Int): Int {
        return when {
            looping -> when (position) {
                // itemCount here includes the two extra pages, so itemCount - 3 is the last data
                // index.
                0 -> itemCount - 3
                getLastPosition() -> 0
                else -> position - 1
            }
            else -> position
        }
    }

    fun submitItems(items: List<LeadItem>) {
        // An empty list is ignored, so this call can never clear the items.
        if (items.isEmpty()) {
            return
        }
        itemAdapter.submitItems(items)
        // Moves off the extra leading page; when not looping the first item stays selected.
        if (looping && currentPage == 0) {
            scrollToPage(viewPager, 1, false)
        }
    }

    override fun getItemCount(): Int {
        val baseItemCount = itemAdapter.itemCount
        return when {
            // With no data there are no extra pages either, so looping over an empty list yields
            // zero pages.
            baseItemCount == 0 -> 0
            else -> baseItemCount + if (looping) 2 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemPosition = mapPosition(position)
        return itemAdapter.getItemViewType(itemPosition)
    }

    fun getItemAt(i: Int): LeadItem? {
        val itemPosition = mapPosition(i)
        return itemAdapter.getItemAt(itemPosition)
    }

    fun toDataPosition(i: Int): Int {
        return mapPosition(i)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val itemPosition = mapPosition(position)
        itemAdapter.onBindViewHolder(holder, itemPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return itemAdapter.onCreateViewHolder(parent, viewType)
    }

    interface OnScrollStateListener {
        fun onScrollStateChanged(state: ScrollState)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: LeadItem)
    }

    interface OnPageScrollListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    }
}
