/*
 * Shows SeriesItem rows in a RecyclerView, each inflated from one layout and filled through
 * data-binding variables. setItems swaps the list and redraws every row. onBindViewHolder sets the
 * position, the item and the view model's click handler. It also wraps focus changes so the
 * outside listener runs before the row's hasFocus variable updates. When a Coordinator is given
 * and enabled, it binds the response that the Coordinator finds for the item.
 */
package com.cylara.commonui.components.ui.search.adapter;

import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselState2;

import settings.ui.BindingViewHolder;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.ArrayList;
import java.util.List;

import gardatix.coordinator.Coordinator;

/**
 * Adapter used to populate a "default collection" in the "default" search UI
 * Optionally a Coordinator can be provided to map each series item; the mapped item is bound when enabled.
 */
public class SearchDefaultCollectionAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private List<SeriesItem> items = new ArrayList<>();
    private SearchViewModel viewModel;
    private final View.OnFocusChangeListener focusListener;
    private final Boolean enableFocusNav;
    private final Coordinator itemMapper;
    private final Boolean enabled;

    public SearchDefaultCollectionAdapter(SearchViewModel viewModel, View.OnFocusChangeListener focusChangeListener, Boolean enableFocusNav, Coordinator itemMapper, Boolean enabled) {
        this.viewModel = viewModel;
        this.focusListener = focusChangeListener;
        this.enableFocusNav = enableFocusNav == null ? false : enableFocusNav;
        this.itemMapper = itemMapper;
        // enabled is unboxed in onBindViewHolder whenever itemMapper is non-null, so it must not
        // be null in that case.
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // With an empty list no variables are set, but pending bindings are still executed below.
        if (items.size() > 0) {
            SeriesItem item = items.get(position);
            holder.getBinding().setVariable(BR.position, position);
            holder.getBinding().setVariable(BR.item, item);
            holder.getBinding().setVariable(BR.clickHandler, viewModel.getClickHandler());
            // A new listener replaces the one set when this holder was last bound, so focus always
            // updates this holder's binding.
            holder.getView().findViewById(ResourceIds.show_item_container).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (focusListener != null) {
                        focusListener.onFocusChange(v, hasFocus);
                    }
                    holder.getBinding().setVariable(BR.hasFocus, hasFocus);
                }
            });
            boolean enableItemMapper = itemMapper != null && enabled;
            CarouselState2 response = null;
            if (enableItemMapper) {
                response = itemMapper.findResponseForItem(item);
                if (response != null) {
                    holder.getBinding().setVariable(BR.mappedItem, response);
                }
            }

            // This is true only when mapping is enabled and a response was found. If the response
            // is null, mappedItem keeps whatever a previous bind of this holder set, but
            // hasMappedItem is false.
            holder.getBinding().setVariable(BR.hasMappedItem, enableItemMapper && response != null);
            holder.getBinding().setVariable(BR.itemMapper, itemMapper);
        }
        // Applies the variables at once, so the row shows the new item before it is laid out.
        holder.getBinding().executePendingBindings();



    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds2.view_search_default_collection_item, parent, false);

        return new BindingViewHolder(view);
    }

    /**
     * The list is kept by reference, not copied. A null list would make getItemCount throw.
     */
    public void setItems(List<SeriesItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
