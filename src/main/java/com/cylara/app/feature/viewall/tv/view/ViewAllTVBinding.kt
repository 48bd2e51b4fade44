package com.cylara.app.feature.viewall.tv.view

import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.LifecycleOwner
import app.factory.ViewAllViewModel
import app.gradient.GradientBackgroundViewModel
import viewall.ViewAllFilterItem
import viewall.ViewAllItem

/**
 * What the view-all fragment needs from its layout, whatever binding stands behind it.
 */
interface ViewAllTVBinding {
    val container: BrowseFrameLayout
    val filtersRecyclerView: ViewAllFiltersTVRecyclerView
    val root: View

    fun bindViewModel(value: GradientBackgroundViewModel?)
    fun bindCommonViewModel(value: ViewAllViewModel?)
    fun setContentFocusListener(listener: OnContentFocusListener?)
    fun setFilters(items: List<ViewAllFilterItem>)
    fun focusFirstItem()
    fun handleBack(): Boolean
    fun initialize()
    fun setDestination(secondaryTitle: String)
    fun setOriginNav(originNav: String)
    fun setFilterFocusListener(listener: OnFilterFocusListener?)
    fun setFilterClickListener(listener: OnFilterClickListener?)
    fun setItemClickListener(listener: OnItemClickListener?)
    fun setItems(items: List<ViewAllItem>, itemtoAppend: Int)
    fun setLifecycleOwner(value: LifecycleOwner?)

    /** More filters are wanted as focus nears the end of the filters row. */
    interface OnContentFocusListener : ViewAllFiltersTVRecyclerView.OnLoadMoreFilterItemsListener

    /** More results are wanted as focus nears the end of the results list. */
    interface OnFilterFocusListener : ViewAllTVRecyclerView.OnLoadMoreItemsListener

    fun interface OnFilterClickListener {
        fun onFilterClick(position: Int, item: ViewAllFilterItem)
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: ViewAllItem)
    }
}
