/*
 * Adapts the older home fragment binding to HomeBinding. Construction hooks the app bar's offset,
 * so the loading background fades as the bar collapses and the same alpha reaches any listener set
 * later. setItems and the selection, call-to-action, endless and auto-pagination setters do
 * nothing here. Paging reads a position from the carousel adapter and hands it to the view model's
 * page change callback.
 */
package com.cylara.commonui.components.ui.home.view.binding

import adapter.ItemAdapter
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel
import com.cylara.data.model.api.bff.Item
import app.binding5.HomeFragmentBinding
import sydaro.SydaRoItem

class HomeBindingImpl(
    private val delegate: HomeFragmentBinding,
) : HomeBinding {

    /**
     * Read on every offset change. While it is null, only the loading background fades.
     */
    private var offsetListener: HomeBinding.AppBarOffsetListener? = null

    /**
     * Fades the loading background with the collapsing app bar: offset 0 gives alpha 1, offset
     * equal to minus the scroll range gives alpha 0. A zero scroll range gives alpha 1.
     */
    init {
        delegate.includedToolbar.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val scrollRange = appBarLayout.totalScrollRange
                // Example: a scroll range of 300 and an offset of -150 give (300 - 150) / 300 =
                // 0.5.
                val alpha = if (scrollRange == 0) 1f else (scrollRange + offset).toFloat() / scrollRange.toFloat()
                delegate.loadingBinding.background.alpha = alpha
                // Offset changes that happen before setAppBarOffsetListener is called reach no
                // listener.
                offsetListener?.onOffsetChanged(alpha)
            }
        )
    }

    override fun setItems(items: List<SydaRoItem>) {
        // no-op.
    }

    fun getViewModel(): HomeViewModel? = delegate.viewModel

    /**
     * apply assigns the view model and run discards the binding, so the override returns Unit.
     */
    override fun setViewModel(viewModel: HomeViewModel?) = delegate.apply { this.viewModel = viewModel }
        .run { Unit }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = delegate.setLifecycleOwner(lifecycleOwner)

    override fun getRoot(): View = delegate.root

    override fun getAppBar(): AppBarLayout = delegate.includedToolbar.appBar

    override fun getCarousel(): View = delegate.includedToolbar.carouselHolder.carousel

    override fun getSectionsRecyclerView(): RecyclerView = delegate.sectionsRv

    override fun getNestedCoordinator(): CoordinatorLayout = delegate.layoutHomeNestedCoordinator

    override fun setOnSlideItemSelectedListener(listener: HomeBinding.OnSlideItemSelectedListener?) {
        // no-op.
    }

    override fun setOnSlideItemCtaClickListener(listener: HomeBinding.OnSlideItemCtaClickListener?) {
        // no-op.
    }

    override fun setAppBarOffsetListener(listener: HomeBinding.AppBarOffsetListener?) {
        offsetListener = listener
    }

    override fun setEndlessEnabled(enabled: Boolean) {
        // no-op.
    }

    override fun setAutoPaginationEnabled(enabled: Boolean) {
        // no-op.
    }

    /**
     * Returns true whenever the carousel adapter is an ItemAdapter, even if the view model or its
     * callback is null and no page change was made.
     */
    override fun hasNextPage(): Boolean = scrollCarousel(1)

    override fun hasPreviousPage(): Boolean = scrollCarousel(-1)

    private fun scrollCarousel(newPosition: Int): Boolean {
        val carouselHolder = delegate.includedToolbar.carouselHolder
        val recyclerViews = carouselHolder.carousel
        // A null adapter or any other adapter type changes nothing and returns false.
        if (recyclerViews.adapter is ItemAdapter<*>) {
            val adapter = recyclerViews.adapter as ItemAdapter<Item>
            val position = getLogicalPosition(adapter)
            // The page is the logical position plus the step. For example, logical position 5 with
            // step 1 selects page 6.
            getViewModel()?.pageChangeCallback?.onPageSelected(position + newPosition)
            return true
        }
        return false
    }

    private fun getLogicalPosition(adapter: ItemAdapter<Item>): Int {
        val position = adapter.position
        // Positive positions are returned as they are. Otherwise the result is 10 times the
        // adapter count minus the position. For example, a count of 4 and a position of -2 give
        // 42, and a position of 0 gives 40.
        return if (position <= 0) {
            val sectionCount = adapter.count
            (10 * sectionCount) - position
        } else {
            position
        }
    }

}
