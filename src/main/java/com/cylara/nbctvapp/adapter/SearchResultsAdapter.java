/*
 * Search results adapter that inflates one of five layouts per item type and adds preview state
 * from a coordinator to each bound row. Two feature flags are read once in the constructor. Per
 * item type, they decide whether a coordinator response is looked up by the hit's getMpxGuid
 * value. Binding also wires focus to the view model's row focus listener and triggers endless
 * scrolling when a row at a set distance from the end is bound. Instances come from getOrCreate,
 * which reuses the grid's current adapter when possible.
 */
package com.cylara.nbctvapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapter.TextItemViewHolder;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapter;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.widgets.DetailsWidget;
import com.cylara.logic.managers.FeatureFlagManager;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.ui.search.viewmodel.SearchFeaturedViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

/**
 * <li>An extension of {@link SearchAdapter} that inflates different layouts for different view types</li><br>
 */
class SearchResultsAdapter extends SearchAdapter {

    /**
     * Gates coordinator lookups for item types 3, 4 and 6; fixed at construction from
     * FeatureFlagManager.isPreviewVideoEnabled.
     */
    private final boolean hasPremiumAccess;
    /**
     * Gates coordinator lookups for item types 1, 2 and 5; fixed at construction from
     * FeatureFlagManager.isPreviewShowEnabled.
     */
    private final boolean hasFreeAccess;
    private final GardatixCoordinator gardatixCoordinator;
    private SearchFeaturedViewModel searchViewModel;
    private DetailsWidget endlessScrollListener;

    private SearchResultsAdapter(SearchFeaturedViewModel viewModel, DetailsWidget endlessScrollListener, GardatixCoordinator gardatixCoordinator) {
        super(viewModel);
        searchViewModel = viewModel;
        this.endlessScrollListener = endlessScrollListener;
        this.gardatixCoordinator = gardatixCoordinator;
        hasPremiumAccess = FeatureFlagManager.isPreviewVideoEnabled();
        hasFreeAccess = FeatureFlagManager.isPreviewShowEnabled();
    }

    /**
     * On reuse, only the results, total count and search term are updated. The view model and
     * endless-scroll listener passed in are ignored, and the adapter keeps the ones it was
     * constructed with.
     */
    static SearchResultsAdapter getOrCreate(
            RecyclerView.Adapter currentAdapter,
            List<AlgoliaHit> hits,
            int totalItems,
            String searchText,
            SearchFeaturedViewModel viewModel,
            DetailsWidget endlessScrollListener) {
        SearchResultsAdapter adapter;
        if (currentAdapter instanceof SearchResultsAdapter) {
            adapter = (SearchResultsAdapter) currentAdapter;
        } else {
            adapter = new SearchResultsAdapter(viewModel, endlessScrollListener, viewModel.getGardatixCoordinator());
        }

        adapter.setResults(hits);
        adapter.setTotalItems(totalItems);
        adapter.setSearchTerm(searchText);
        return adapter;
    }

    /**
     * Maps an item type to one of the two flags; a type outside 1 to 6 is never enabled.
     */
    private boolean isEnabledForType(int viewType) {
        boolean isEnabled;
        switch (viewType) {
            case 1:
            case 2:
            case 5:
                isEnabled = hasFreeAccess;
                break;
            case 3:
            case 4:
            case 6:
                isEnabled = hasPremiumAccess;
                break;
            default:
                isEnabled = false;
                break;
        }
        return isEnabled;
    }

    /**
     * Binds the focused state of the item.
     *
     * @param holder Current ViewHolder.
     */
    private void bindFocusListener(final TextItemViewHolder holder) {
        holder.getView().findViewById(R.id.search_result_item_root).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Forwards the focus change to the view model
                searchViewModel.getRowFocusListener().onFocusChange(v, hasFocus);
                holder.getBinding().setVariable(163, hasFocus);
            }
        });
    }

    private void bindGardatixState(TextItemViewHolder holder, int position) {
        AlgoliaHit hit = (AlgoliaHit) getCurrentList().get(position);
        // Needs both a coordinator and an enabled type, so a null coordinator disables the lookup
        // for every item.
        boolean isEnabled = gardatixCoordinator != null && isEnabledForType(hit.getItemType());
        com.gardatix.sdk.model.c_2 response = null;
        if (isEnabled && hit.getMpxGuid() != null) {
            response = gardatixCoordinator.getResponseById(hit.getMpxGuid());
            if (response != null) {
                holder.getBinding().setVariable(378, response);
            }
        }
        // Variable 377 is true only when a response was found and written to 378. Variable 376
        // always gets the coordinator, even when it is null.
        holder.getBinding().setVariable(377, isEnabled && response != null);
        holder.getBinding().setVariable(376, gardatixCoordinator);
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().setVariable(244, String.valueOf(position));
        bindFocusListener(holder);
        bindGardatixState(holder, position);

        holder.getBinding().executePendingBindings();
        // Fires once the row at itemCount minus the visible threshold is bound. With 20 items and
        // a threshold of 5, binding position 15 calls loadMore. Only that exact position triggers
        // it.
        if (position == getItemCount() - endlessScrollListener.getVisibleThreshold()) {
            // notifyOnSubmit is true only while loadMore runs, so only list submissions made
            // synchronously inside that call see it set.
            notifyOnSubmit = true;
            endlessScrollListener.loadMore();
            notifyOnSubmit = false;
        }
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Records the type of the last holder created; bindItemData and bindGardatixState use the
        // type of the item being bound instead.
        this.viewType = viewType;

        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_result_show_episodes, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_result_show_clips, parent, false);
                break;
            case 3:
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_result_episode, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_result_show_empty, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_result_show_lockup_movie, parent, false);
                break;
            // Any other type gets no holder.
            default:
                return null;
        }

        return new TextItemViewHolder(view);
    }

    @Override
    protected void bindItemData(TextItemViewHolder holder, AlgoliaHit hit) {
        // Types 3 and 4 get episode data and type 1 gets show entities; other types get nothing
        // here.
        switch (hit.getItemType()) {
            case 4:
            case 3:
                bindEpisodeData(holder, hit);
                break;
            case 1:
                bindShowEntities(holder, hit);
                break;
        }
    }
}
