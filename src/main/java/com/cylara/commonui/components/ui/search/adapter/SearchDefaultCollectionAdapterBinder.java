/*
 * A data-binding adapter that feeds series items into a RecyclerView. On the first call it builds
 * a grid layout, a spacing decoration and a SearchDefaultCollectionAdapter, and on later calls it
 * reuses that adapter. Each call scrolls back to the top before replacing the items.
 */
package com.cylara.commonui.components.ui.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.NumberResourceIds;
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.data.model.api.bff.SeriesItem;
import app.core.manager.LaunchDarklyManager2;
import app.config5.DeviceType;

import java.util.List;

public class SearchDefaultCollectionAdapterBinder {
    @BindingAdapter(value = {"showItems", "searchViewModel", "onFocusChangeListener", "gardatixCoordinator"},
            requireAll = false)
    public static void bindShowItems(RecyclerView recyclerView,
                                     List<SeriesItem> showItems,
                                     SearchViewModel vm,
                                     View.OnFocusChangeListener onFocusListener,
                                     GardatixCoordinator coordinator) {
        // Because requireAll is false, any attribute may arrive null. Without items nothing
        // happens, and vm must be non-null whenever the adapter has not been created yet.
        if (showItems == null) return;
        SearchDefaultCollectionAdapter adapter;
        if (recyclerView.getAdapter() == null) {

            final boolean previewShowEnabled = LaunchDarklyManager2.isPreviewShowEnabled();
            Context context = recyclerView.getContext();
            int gridColumns = context.getResources().getInteger(NumberResourceIds.all_shows_grid_columns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), gridColumns));
            recyclerView.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
            // The click handler is installed on the view model before the adapter is built with
            // it.
            vm.setClickHandler(new SearchClickHandler(vm));

            adapter = new SearchDefaultCollectionAdapter(vm,
                    onFocusListener,
                    DeviceType.getInstance().isTvOrAmazonTablet(),
                    coordinator,
                    previewShowEnabled);

            recyclerView.setAdapter(adapter);
        } else {
            // Reuse assumes that any adapter already set on this view is a
            // SearchDefaultCollectionAdapter, since the cast requires it.
            adapter = (SearchDefaultCollectionAdapter) recyclerView.getAdapter();
        }
        // Scrolling to position 0 first keeps a new set of items from opening at the old scroll
        // offset.
        recyclerView.getLayoutManager().scrollToPosition(0);
        adapter.setItems(showItems);
    }
}
