package com.cylara.app.feature.viewall.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import app.logging.Log2
import ui.tv.viewall.ViewAllTVAdapter
import viewall.ViewAllItem

/**
 * Results grid of the view-all screen: owns its adapter and asks for the next page as focus nears
 * the end of the list.
 */
class ViewAllTVRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    private val adapter = ViewAllTVAdapter { position, item ->
        onItemClickListener?.onItemClick(position, item)
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var onLoadMoreItemsListener: OnLoadMoreItemsListener? = null

    init {
        if (getAdapter() == null) {
            setAdapter(adapter)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnLoadMoreItemsListener(listener: OnLoadMoreItemsListener?) {
        onLoadMoreItemsListener = listener
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        val adapterPosition = child?.let { this.getChildAdapterPosition(it) }

        // Check if you need to load more items
        if (adapterPosition != null && adapterPosition >= adapter.itemCount - 7) {
            if (onLoadMoreItemsListener?.hasMoreItems() == true) {
                onLoadMoreItemsListener?.loadMore()
            }
        }
    }

    /**
     * A start position of 0 replaces the list; any other value appends.
     */
    fun setItems(items: List<ViewAllItem>, itemtoAppend: Int) {
        Log2.debug("ViewAllTVRecyclerView", "[setItems] items.size: %s, itemtoAppend: %s", items.size, itemtoAppend)
        adapter.setItems(items, itemtoAppend)
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: ViewAllItem)
    }

    interface OnLoadMoreItemsListener {
        fun loadMore()
        fun hasMoreItems(): Boolean
    }
}
