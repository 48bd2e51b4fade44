/*
 * Binds a section's grid items into a recycler view through data binding. When both attributes are
 * set and the section has at least one grid item, the adapter is filled first and the grid layout
 * is set up after it. The adapter and the layout manager are created only on the first bind that
 * has data. Later binds just swap the item list, so the type adapters, the spacing decoration and
 * the fixed-size setting are not added twice.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.tabsselectablegroupsection;

import app.resources3.DimenIds;
import app.resources3.IntegerIds;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.VideoItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.GridSpacingItemDecoration;
import com.cylara.data.model.api.bff.ShowSection;

import common.ItemAdapter;

public class TabsSelectableGroupBindingAdapter {

    @SuppressWarnings("unchecked")
    @BindingAdapter({"bffViewModel", "gridSection"})
    public static void bindGridSection(NBCRecyclerView gridRecyclerView, BffViewModel bffViewModel, ShowSection gridSection) {
        // A null section, or a missing or empty item list, leaves the view untouched, so items set
        // by a previous bind stay shown.
        if (gridSection == null || gridSection.getGridData() == null || gridSection.getGridData().getItems() == null || gridSection.getGridData().getItems().isEmpty()) {
            return;
        }

        populateAdapter(gridRecyclerView, gridSection, bffViewModel);
        setupGridLayout(gridRecyclerView);
    }

    @SuppressWarnings("unchecked")
    private static void populateAdapter(NBCRecyclerView gridRecyclerView, ShowSection gridSection, BffViewModel bffViewModel) {
        // Any existing adapter is cast to ItemAdapter and only gets its items replaced.
        ItemAdapter itemAdapter = (ItemAdapter) gridRecyclerView.getAdapter();
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter<>();
            // The type adapters receive the view model's series and video event handlers, which
            // are the streams that BffViewModel routes in initialize.
            SeriesItemTypeAdapter seriesItemTypeAdapter = new SeriesItemTypeAdapter(bffViewModel.getSeriesTiles());
            VideoItemTypeAdapter videoItemTypeAdapter = new VideoItemTypeAdapter(bffViewModel.getVideoTiles(), bffViewModel);

            itemAdapter.addTypeAdapter(seriesItemTypeAdapter);
            itemAdapter.addTypeAdapter(videoItemTypeAdapter);

            itemAdapter.setItems(gridSection.getGridData().getItems());
            itemAdapter.setHasStableIds(true);

            gridRecyclerView.setAdapter(itemAdapter);
            gridRecyclerView.setHasFixedSize(true);
            gridRecyclerView.setNestedScrollingEnabled(true);
        } else {
            itemAdapter.setItems(gridSection.getGridData().getItems());
        }
    }

    private static void setupGridLayout(NBCRecyclerView gridRecyclerView) {
        // The missing-layout-manager check keeps the spacing decoration from being added again on
        // later binds. One column count feeds both the GridLayoutManager and the decoration, so
        // the spacing follows the columns. The spacing dimension is truncated to whole pixels by
        // the int cast.
        if (gridRecyclerView.getLayoutManager() == null) {
            int spanCount = gridRecyclerView.getContext().getResources().getInteger(IntegerIds.shows_column_number);
            gridRecyclerView.setLayoutManager(new GridLayoutManager(gridRecyclerView.getContext(), spanCount));
            int dimension = (int) gridRecyclerView.getContext().getResources().getDimension(DimenIds.show_item_spacing);
            gridRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, dimension, true));
        }
    }
}
