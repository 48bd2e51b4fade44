/*
 * Row adapter of the grid that forwards every call to the shared grid adapter, adding its fixed
 * headerPosition. This lets one grid adapter supply the counts, view types, holders and binding
 * for all rows.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner adapter of one grid row: the items of the header at headerPosition, created and bound by
 * the grid adapter.
 */
public class HorizontalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final BaseGridRecyclerViewAdapter adapter;
    private final int headerPosition;

    public HorizontalRecyclerViewAdapter(BaseGridRecyclerViewAdapter adapter, int headerPosition) {
        this.adapter = adapter;
        this.headerPosition = headerPosition;
    }

    @Override
    public int getItemCount() {
        // The count is asked for on each call, so this row's size follows the grid adapter's data,
        // though RecyclerView still needs a notify call to see a change.
        return adapter.getItemCount(headerPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(headerPosition, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.createItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The grid adapter gets this row adapter along with the row and position.
        adapter.bindItemViewHolder(holder, headerPosition, position, this);
    }
}
