/*
 * Data-binding hook that feeds search hits into a VerticalGridView. It installs a new
 * SearchClickHandler on the view model on every binding. It fills the grid only when hits are
 * present and the view model reports that loading has finished. The adapter is reused through
 * SearchResultsAdapter.getOrCreate, and it is swapped in, with the endless-scroll listener
 * reattached, only when the search text changed.
 */
package com.cylara.nbctvapp.adapter;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.widgets.DetailsWidget;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.ui.search.viewmodel.SearchFeaturedViewModel;

import java.util.List;

/**
 * Binds search results to a {@link VerticalGridView}.
 */
public class SearchBindingAdapter {

    @BindingAdapter({"searchResultItemsTv", "totalItems", "viewModel", "endlessScrollListener"})
    public static void bindSearchResults(
            VerticalGridView recyclerView,
            List<AlgoliaHit> algoliaHits,
            int totalItems,
            SearchFeaturedViewModel viewModel,
            DetailsWidget endlessScrollListener) {
        viewModel.setClickHandler(new SearchClickHandler(viewModel));
        if (algoliaHits != null && !algoliaHits.isEmpty() && viewModel.isFinishedLoading()) {
            populateResults(recyclerView, algoliaHits, totalItems, viewModel, endlessScrollListener);
        }
    }

    private static void populateResults(
            VerticalGridView verticalGridView,
            List<AlgoliaHit> hits,
            int totalItems,
            SearchFeaturedViewModel viewModel,
            DetailsWidget endlessScrollListener) {
        // A search counts as changed when the grid has no adapter or the adapter's term differs
        // from the view model's text. Any adapter already set must be a SearchResultsAdapter, or
        // this cast throws.
        boolean searchChanged = verticalGridView.getAdapter() == null || !((SearchResultsAdapter) verticalGridView.getAdapter()).getSearchTerm().equals(viewModel.getSearchText());
        SearchResultsAdapter adapter = SearchResultsAdapter.getOrCreate(
                verticalGridView.getAdapter(),
                hits,
                totalItems,
                viewModel.getSearchText(),
                viewModel,
                endlessScrollListener);

        if (searchChanged) {
            verticalGridView.setAdapter(adapter);
            endlessScrollListener.attach(verticalGridView.getLayoutManager(), 1);
        }
        ((SimpleItemAnimator) verticalGridView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewModel.setAdapter(adapter);
    }
}
