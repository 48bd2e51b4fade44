/*
 * Adapts the newer layout binding, where a single carousel view serves as both the app bar and the
 * carousel. Every HomeBinding call goes straight to that carousel. The listener setters register a
 * lambda that captures the given listener and forwards through a private dispatch method. Passing
 * null still registers a lambda, and that lambda then calls nothing.
 */
package com.cylara.commonui.components.ui.home.view.binding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel
import databinding.HomeFragmentNewBinding
import sydaro.SydaRoItem

class HomeBindingNew(
    private val delegate: HomeFragmentNewBinding
) : HomeBinding {
    /**
     * The view model goes into the layout's homeViewModel variable, and run makes the override
     * return Unit.
     */
    override fun setViewModel(viewModel: HomeViewModel?) =
        delegate.apply { this.homeViewModel = viewModel }
            .run { Unit }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = delegate.setLifecycleOwner(lifecycleOwner)

    override fun setItems(items: List<SydaRoItem>) {
        delegate.carousel.setItems(items)
    }

    override fun getRoot(): View = delegate.root

    /**
     * The same view is returned here and by getCarousel, so app bar code and carousel code operate
     * on one object.
     */
    override fun getAppBar(): AppBarLayout = delegate.carousel

    override fun getCarousel(): View = delegate.carousel

    override fun getSectionsRecyclerView(): RecyclerView = delegate.sectionsRv

    override fun getNestedCoordinator(): CoordinatorLayout = delegate.layoutHomeNestedCoordinator

    override fun setOnSlideItemSelectedListener(listener: HomeBinding.OnSlideItemSelectedListener?) {
        delegate.carousel.setOnItemSelectedListener { index, item ->
            dispatchItemSelected(listener, index, item)
        }
    }

    override fun setOnSlideItemCtaClickListener(listener: HomeBinding.OnSlideItemCtaClickListener?) {
        delegate.carousel.setOnItemCtaClickListener { index, item ->
            dispatchCtaClick(listener, index, item)
        }
    }

    override fun setAppBarOffsetListener(listener: HomeBinding.AppBarOffsetListener?) {
        // The offset is forwarded unchanged, not turned into an alpha as in HomeBindingImpl.
        delegate.carousel.setOnCarouselOffsetChangedListener { offset ->
            dispatchOffset(listener, offset)
        }
    }

    override fun setEndlessEnabled(enabled: Boolean) {
        delegate.carousel.setEndlessEnabled(enabled)
    }

    override fun setAutoPaginationEnabled(enabled: Boolean) {
        delegate.carousel.setAutoPaginationEnabled(enabled)
    }

    /**
     * The carousel's flip result is returned as is, and the flip happens during the call.
     */
    override fun hasNextPage(): Boolean {
        return delegate.carousel.flipToNext()
    }

    override fun hasPreviousPage(): Boolean {
        return delegate.carousel.flipToPrevious()
    }

    /**
     * The listener is fixed when the setter runs. Calling the setter again registers a new lambda
     * with the carousel.
     */
    private fun dispatchItemSelected(
        listener: HomeBinding.OnSlideItemSelectedListener?,
        index: Int,
        item: SydaRoItem
    ) {
        listener?.onItemSelected(index, item)
    }

    private fun dispatchCtaClick(
        listener: HomeBinding.OnSlideItemCtaClickListener?,
        index: Int,
        item: SydaRoItem
    ) {
        listener?.onCtaClick(index, item)
    }

    private fun dispatchOffset(
        listener: HomeBinding.AppBarOffsetListener?,
        offset: Float
    ) {
        listener?.onOffsetChanged(offset)
    }

}
