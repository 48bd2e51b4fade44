/*
 * Defines one contract over the home screen view, so callers can work with whichever layout the
 * inflater picked. It covers view model and lifecycle wiring, access to the root, app bar,
 * carousel, sections list and nested coordinator, and listeners for carousel selection,
 * call-to-action clicks and app bar offset. It also covers carousel endless mode, auto-pagination
 * and paging.
 */
package com.cylara.commonui.components.ui.home.view.binding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel
import sydaro.SydaRoItem

interface HomeBinding {

    interface OnSlideItemSelectedListener {
        fun onItemSelected(index: Int, item: SydaRoItem)
    }

    interface OnSlideItemCtaClickListener {
        fun onCtaClick(index: Int, item: SydaRoItem)
    }

    interface AppBarOffsetListener {
        /**
         * HomeBindingImpl passes the background fade alpha here, from 1 when expanded to 0 when
         * collapsed, while HomeBindingNew passes the carousel's own offset value unchanged.
         */
        fun onOffsetChanged(offset: Float)
    }

    fun setViewModel(viewModel: HomeViewModel?)
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?)
    fun setItems(items: List<SydaRoItem>)
    fun getRoot(): View
    fun getAppBar(): AppBarLayout
    fun getCarousel(): View
    fun getSectionsRecyclerView(): RecyclerView
    fun getNestedCoordinator(): CoordinatorLayout
    fun setOnSlideItemSelectedListener(listener: OnSlideItemSelectedListener?)
    fun setOnSlideItemCtaClickListener(listener: OnSlideItemCtaClickListener?)
    fun setAppBarOffsetListener(listener: AppBarOffsetListener?)
    fun setEndlessEnabled(enabled: Boolean)
    fun setAutoPaginationEnabled(enabled: Boolean)
    /**
     * Both implementations try to move the carousel one page as a side effect, so calling these is
     * not a plain state query.
     */
    fun hasNextPage(): Boolean
    fun hasPreviousPage(): Boolean
}
