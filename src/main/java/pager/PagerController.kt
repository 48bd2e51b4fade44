package pager

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import sydaro.SydaRoItem

/**
 * Drives the pages of a lead carousel's [ViewPager2]: one page per item (the item's image is drawn
 * by the carousel's background behind it; the page carries the item's accessibility text and its
 * call to action), and the pager's scroll state, offsets and selected page passed on to listeners.
 * An endless pager repeats the items, so paging on from the last item shows the first again.
 */
class PagerController(
    private val viewPager: ViewPager2,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit,
) {

    enum class ScrollState {
        IDLE, DRAGGING, SETTLING,
    }

    private val items = mutableListOf<SydaRoItem>()
    private var endless = false
    private val scrollStateListeners = mutableListOf<(ScrollState) -> Unit>()
    private val pageScrolledListeners = mutableListOf<(Int, Float, Int) -> Unit>()
    private val pageSelectedListeners = mutableListOf<(Int, SydaRoItem) -> Unit>()
    private val pagesAdapter = PagesAdapter()

    init {
        viewPager.adapter = pagesAdapter
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    val scrollState = ScrollStateMapper.map(state)
                    scrollStateListeners.forEach { it(scrollState) }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    pageScrolledListeners.forEach { it(position, positionOffset, positionOffsetPixels) }
                }

                override fun onPageSelected(position: Int) {
                    val item = itemAt(position) ?: return
                    val dataPosition = dataPosition(position)
                    pageSelectedListeners.forEach { it(dataPosition, item) }
                }
            },
        )
    }

    fun addScrollStateListener(listener: (ScrollState) -> Unit) {
        scrollStateListeners.add(listener)
    }

    fun addPageScrolledListener(listener: (Int, Float, Int) -> Unit) {
        pageScrolledListeners.add(listener)
    }

    fun addPageSelectedListener(listener: (Int, SydaRoItem) -> Unit) {
        pageSelectedListeners.add(listener)
    }

    /** The item on the pager's page [position], or null when there is none. */
    fun itemAt(position: Int): SydaRoItem? = items.getOrNull(dataPosition(position))

    /** The index in the items of the pager's page [position]: endless pages repeat the items. */
    fun dataPosition(position: Int): Int =
        if (endless && items.isNotEmpty()) position % items.size else position

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SydaRoItem>) {
        this.items.clear()
        this.items.addAll(items)
        pagesAdapter.notifyDataSetChanged()
        moveToStart()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEndless(endless: Boolean) {
        if (this.endless == endless) {
            return
        }
        this.endless = endless
        pagesAdapter.notifyDataSetChanged()
        moveToStart()
    }

    // An endless pager starts in the middle of its rounds, so that it can be paged both ways.
    private fun moveToStart() {
        if (items.isEmpty()) {
            return
        }
        val start = if (endless) items.size * (ENDLESS_ROUNDS / 2) else 0
        viewPager.setCurrentItem(start, false)
    }

    private inner class PagesAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = if (endless) items.size * ENDLESS_ROUNDS else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            return PageHolder(page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val item = itemAt(position) ?: return
            holder.itemView.contentDescription = item.content.ariaLabel
            // the position is passed on as the item's index, as to page-selected listeners
            holder.itemView.setOnClickListener { onItemCtaClick(dataPosition(holder.bindingAdapterPosition), item) }
        }
    }

    private class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val ENDLESS_ROUNDS = 1000
    }
}
