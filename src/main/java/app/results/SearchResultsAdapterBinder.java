package app.results;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.VerticalGridView;

import app.search.SearchResultsViewModel;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapter;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.widgets.GridItemListener;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

/**
 * Binding adapter of the TV search results grid. Data binding runs it whenever the hits, their
 * count, the view model or the listener change; the adapter is made on the first call only, and
 * later calls reuse it (the view model then pushes new hits to it itself).
 */
public class SearchResultsAdapterBinder {

    @BindingAdapter(value = {"searchContentItems", "hitsCount", "searchViewModel", "gridItemListener"}, requireAll = false)
    public static void bindSearchContentItems(VerticalGridView grid,
                                              List<AlgoliaHit> hits, int hitsCount,
                                              SearchResultsViewModel viewModel,
                                              GridItemListener listener) {
        if (viewModel == null) {
            return;
        }
        SearchAdapter adapter;
        if (grid.getAdapter() == null) {
            if (viewModel.getClickHandler() == null) {
                viewModel.setClickHandler(new SearchClickHandler(viewModel));
            }
            adapter = new SearchAdapter(viewModel);
            grid.setAdapter(adapter);
            // Each newly selected row goes to the listener, which tracks the focused row.
            if (listener != null) {
                grid.setOnChildSelectedListener((parent, view, position, id) -> listener.onItemSelected(view, position));
            }
            if (hits != null) {
                adapter.setResults(hits);
            }
        } else {
            adapter = (SearchAdapter) grid.getAdapter();
        }
        // Runs on every bind, so the view model always holds the adapter of this grid.
        viewModel.setAdapter(adapter);
    }
}
