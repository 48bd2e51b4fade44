/*
 * A horizontal leanback grid that shows filter items through its own ViewAllTVFilterAdapter. A
 * click is passed to onItemClickListener first and then marks that position as selected in the
 * adapter. When focus lands near the end of the list, the grid asks onLoadMoreFilterItemsListener
 * whether more items exist and, if so, calls loadMore. New items reach the adapter only through
 * setItems.
 */
package com.cylara.app.feature.viewall.tv.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import app.focus.directionName
import app.logging.Log2
import viewall.ViewAllFilterItem
import ui.tv.viewall.ViewAllTVFilterAdapter

class ViewAllFiltersTVRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {

    companion object

    private val adapter = ViewAllTVFilterAdapter(itemClickRelay@ { position, item ->
        onItemClickListener?.onItemClick(position, item)
        selectItem(position, item)
    })

    // The listener is not stored; reads always return null.
    var onFocusSearchListener: OnFocusSearchListener?
        get() = null
        set(value) {
        }
    var onItemClickListener: OnItemClickListener? = null
    var onLoadMoreFilterItemsListener: OnLoadMoreFilterItemsListener? = null

    /**
     * Kotlin runs initialisers in declaration order, so the adapter property above already exists
     * by the time this block runs.
     */
    init {
        if (getAdapter() == null) {
            setAdapter(adapter)
        }
    }

    private fun selectItem(position: Int, item: ViewAllFilterItem) {
        adapter.setSelectedPosition(position)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return super.focusSearch(focused, direction)
    }

    /**
     * Each focus search is logged at warn level with the direction name and the view that was
     * found, which may be null.
     */
    override fun focusSearch(direction: Int): View? {
        val found = super.focusSearch(direction)
        Log2.warn("ViewAllFiltersTVRecyclerView", "[focusSearch] direction: %s, found: %s", directionName(direction), found)
        return found
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        val adapterPosition = child?.let { this.getChildAdapterPosition(it) }

        // Check if you need to load more items
        if (adapterPosition != null && adapterPosition >= adapter.itemCount - 7) {
            if (onLoadMoreFilterItemsListener?.hasMoreItems() == true) {
                onLoadMoreFilterItemsListener?.loadMore()
            }
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    fun setItems(items: List<ViewAllFilterItem>) {
        Log2.debug("ViewAllFiltersTVRecyclerView", "[setItems] items.size: %s", items.size)
        adapter.setItems(items)
    }


    /**
     * Because this is a fun interface, a Kotlin lambda can be assigned as the click listener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: ViewAllFilterItem)
    }

    interface OnFocusSearchListener


    interface OnLoadMoreFilterItemsListener {
        fun loadMore()
        fun hasMoreItems(): Boolean
    }
}
