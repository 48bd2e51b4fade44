/*
 * Lazily attaches a SearchDefaultCollectionAdapter to a RecyclerView the first time a non-null
 * show list is bound, and reuses it on later binds. On that first bind it configures the list,
 * builds a SearchClickHandler and stores it on the view model, and passes in the preview flag and
 * whether the device is TV-like. Every bind with a list scrolls to the top and then replaces the
 * items. A null list changes nothing.
 */
package com.cylara.commonui.components.ui.search.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config5.DeviceType
import app.core.manager.LaunchDarklyManager2 as LaunchDarklyManager
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel
import com.cylara.data.model.api.bff.SeriesItem
import gardatix.coordinator.Coordinator

/**
 * Binding adapter for binding the [SearchDefaultCollectionAdapter]
 */
object SearchDefaultCollectionAdapterBinder {
    /**
     * With requireAll = false, the binding runs when only some of these attributes are set, and
     * the unset ones arrive as null, so every parameter is nullable.
     */
    @BindingAdapter(
        "showItems",
        "searchViewModel",
        "onFocusChangeListener",
        "gardatixCoordinator",
        requireAll = false,
    )
    @JvmStatic
    fun bindSearchItems(
        recyclerView: RecyclerView,
        showItems: List<SeriesItem>?,
        searchViewModel: SearchViewModel?,
        onFocusChangeListener: View.OnFocusChangeListener?,
        coordinator: Coordinator?,
    ) {
        showItems?.let { list ->
            var adapter = recyclerView.adapter as? SearchDefaultCollectionAdapter
            // Setup runs only when no adapter of this type is attached yet, so the spacing
            // decoration is added once instead of stacking on every rebind.
            if (adapter == null) {
                val enableOverlay: Boolean = LaunchDarklyManager.isPreviewShowEnabled
                recyclerView.setHasFixedSize(true)
                recyclerView.addItemDecoration(ShowsTilesVerticalSpaceItemDecoration())
                // With no view model, no click handler is created and the adapter gets null for
                // both.
                val clickHandler = searchViewModel?.let { SearchClickHandler(it) }
                searchViewModel?.clickHandler = clickHandler
                adapter =
                    SearchDefaultCollectionAdapter(
                        searchViewModel,
                        onFocusChangeListener,
                        DeviceType.getInstance().isTvLikeType,
                        coordinator,
                        enableOverlay,
                    )
                recyclerView.adapter = adapter
            }
            // Scrolling before swapping the items makes each new result set start at its first
            // entry.
            recyclerView.getLayoutManager()?.scrollToPosition(0)
            adapter.setItems(list)
        }
    }
}
