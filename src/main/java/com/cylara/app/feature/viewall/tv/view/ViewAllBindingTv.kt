/*
 * Adapts a BaseViewAllBinding to ViewAllTVBinding for the TV view-all screen. Nearly every member
 * reads or writes a view on the wrapped delegate, so the delegate holds all view state. Callers
 * push view models, filter and result lists, and listeners through it. initialize() installs the
 * rule that moves focus between the filters row and the results list.
 */
package com.cylara.app.feature.viewall.tv.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.LifecycleOwner
import viewall2.BaseViewAllBinding
import app.gradient.GradientBackgroundViewModel
import app.logging.Log2
import resources.DimenResources
import app.resources13.StringResources
import viewall.ViewAllFilterItem
import viewall.ViewAllItem
import app.factory.ViewAllViewModel
import app.view.focusDirectionName
import ui2.idName

class ViewAllBindingTv(
    private val delegate: BaseViewAllBinding,
) : ViewAllTVBinding {

    override val container: BrowseFrameLayout get() = delegate.browseFrameLayout
    override val filtersRecyclerView: ViewAllFiltersTVRecyclerView
        get() = delegate.viewFiltersList

    val resultsList: ViewAllTVRecyclerView get() = delegate.viewResultsList
    override val root: View get() = delegate.root

    override fun bindViewModel(value: GradientBackgroundViewModel?) {
        delegate.setGradientBackgroundViewModel(value)
    }

    override fun bindCommonViewModel(value: ViewAllViewModel?) {
        delegate.setViewAllViewModel(value)
    }

    override fun setContentFocusListener(listener: ViewAllTVBinding.OnContentFocusListener?) {
        // Stored on the filters list, not on the results list.
        delegate.viewFiltersList.onLoadMoreFilterItemsListener = listener
    }

    override fun setFilters(items: List<ViewAllFilterItem>) {
        delegate.viewFiltersList.setItems(items)
    }

    override fun focusFirstItem() {
        // Focus goes to the filters list itself; which filter item then receives it is up to that
        // list.
        delegate.viewFiltersList.requestFocus()
    }
    override fun handleBack(): Boolean {
        // Returns false while either list holds focus, and true only when neither does.
        return !(delegate.viewFiltersList.hasFocus() || delegate.viewResultsList.hasFocus())
    }

    override fun initialize() {
        // Moves focus between the filters row and the results list.
        delegate.browseFrameLayout.setOnFocusSearchListener { focused, direction ->
            Log2.debug(
                tag = TAG,
                msg = "[$FN] #onFocusSearchListener " +
                        "focused: ${focused?.idName()}, direction: ${focusDirectionName(direction)}",
            )
            // A null result lets BrowseFrameLayout fall back to its default focus search.
            // focusedChild is the list's direct child that holds focus, so a focused view nested
            // deeper inside an item matches neither branch and gets null.
            when {
                focused == delegate.viewFiltersList.focusedChild -> {
                    when (direction) {
                        View.FOCUS_UP -> null
                        // Pressing down from a filter jumps to the results list.
                        View.FOCUS_DOWN -> delegate.viewResultsList
                        else -> null
                    }
                }
                focused == delegate.viewResultsList.focusedChild -> {
                    when (direction) {
                        // Pressing up from a result returns to the filters row. Any other
                        // direction returns the view that already has focus, so focus stays on
                        // that item.
                        View.FOCUS_UP -> delegate.viewFiltersList
                        else -> delegate.viewResultsList.focusedChild
                    }
                }
                else -> null
            }
        }
    }

    override fun setDestination(secondaryTitle: String) {
        // Every slash is removed first, so "/replays" and "replays/" both select the replays
        // title; any other value gets the live and upcoming title.
        delegate.titleText.text = when (secondaryTitle.replace("/", "")) {
            "replays" -> root.resources.getString(StringResources.page_title_text_replays)
            else -> root.resources.getString(StringResources.page_title_text_live_upcoming)
        }
    }

    /**
     * Only the exact, case-sensitive "SPORTS" selects the sports margin. If the gradient view's
     * layout params are not ConstraintLayout ones, the as? cast gives null and no margin is set.
     */
    override fun setOriginNav(originNav: String) {
        (delegate.gradientView.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart =
            if (originNav == "SPORTS") {
                delegate.root.resources.getDimensionPixelSize(
                    DimenResources
                        .view_all_sports_divider_margin_start,
                )
            } else {
                delegate.root.resources.getDimensionPixelSize(
                    DimenResources
                        .view_all_divider_margin_start,
                )
            }
    }

    override fun setFilterFocusListener(listener: ViewAllTVBinding.OnFilterFocusListener?) {
        delegate.viewResultsList.setOnLoadMoreItemsListener(listener)
    }

    override fun setFilterClickListener(listener: ViewAllTVBinding.OnFilterClickListener?) {
        // A wrapper is installed even when listener is null, and clicks then do nothing.
        delegate.viewFiltersList.onItemClickListener = ViewAllFiltersTVRecyclerView.OnItemClickListener { position, item ->
            listener?.onFilterClick(position, item)
        }
    }

    override fun setItemClickListener(listener: ViewAllTVBinding.OnItemClickListener?) {
        // As with filters, a null listener still installs a wrapper that ignores clicks.
        delegate.viewResultsList.setOnItemClickListener { position, item ->
            listener?.onItemClick(position, item)
        }
    }

    override fun setItems(items: List<ViewAllItem>, itemtoAppend: Int) {
        delegate.viewResultsList.setItems(items, itemtoAppend)
    }

    override fun setLifecycleOwner(value: LifecycleOwner?) {
        delegate.setLifecycleOwner(value)
    }

    companion object {

        /**
         * Method label written into the focus-search debug messages; TAG is their log tag.
         */
        private const val FN = "initFocusSearchListener"
        private const val TAG = "ViewAllBindingTv"
    }
}
