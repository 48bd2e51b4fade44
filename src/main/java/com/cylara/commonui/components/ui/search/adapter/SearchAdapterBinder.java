/*
 * Binds search results into a RecyclerView through a five-attribute data-binding adapter. The
 * first call, when the view has no adapter yet, installs the view model's click handler, creates
 * the SearchAdapter and a one-column layout manager, and attaches the scroll listener, which gets
 * the same layout manager. Later calls reuse the existing adapter. Every call ends by handing the
 * adapter to the view model.
 */
package com.cylara.commonui.components.ui.search.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

public class SearchAdapterBinder {

    @BindingAdapter({"resultItems", "totalItems", "searchViewModel", "endlessScrollListener", "searchTerm"})
    public static void bindResults(RecyclerView recyclerView,
                                   List<AlgoliaHit> list, int totalItems,
                                   SearchViewModel viewModel,
                                   EndlessScrollListener scrollListener,
                                   String searchTerm) {

        SearchAdapter adapter;

        if (recyclerView.getAdapter() == null) {
            viewModel.setClickHandler(new SearchClickHandler(viewModel));
            adapter = new SearchAdapter(viewModel);
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(recyclerView.getContext(), 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            scrollListener.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(scrollListener);
        } else {
            // The cast assumes that any adapter already on this view is a SearchAdapter.
            adapter = (SearchAdapter) recyclerView.getAdapter();
        }

        // The search term reaches the adapter only when a result list is bound. A null list leaves
        // the adapter's earlier term in place.
        if (list != null) {
            adapter.setSearchTerm(searchTerm);
        }

        viewModel.setAdapter(adapter);
    }
}
