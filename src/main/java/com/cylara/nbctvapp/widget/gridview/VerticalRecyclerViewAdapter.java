/*
 * Turns a BaseGridRecyclerViewAdapter into vertical grid rows, one per header, each holding a
 * header view and a HorizontalRecyclerView. onCreateViewHolder inflates the row and stores a
 * header ViewHolder from the wrapped adapter in the header container's tag. onBindViewHolder reads
 * that holder back and lets the wrapped adapter bind the header and then the row root. Finally it
 * installs a new HorizontalRecyclerViewAdapter for that row position.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentViewIds;
import app.consent.LayoutIds;

public class VerticalRecyclerViewAdapter extends RecyclerView.Adapter<VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder> {
    private final BaseGridRecyclerViewAdapter adapter;

    public VerticalRecyclerViewAdapter(BaseGridRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseGridRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getItemCount() {
        // The row count equals the header count, and the item count within each row is left to the
        // horizontal adapters.
        return adapter.getHeaderItemCount();
    }

    @Override
    public void onBindViewHolder(VerticalRecyclerViewHolder holder, int position) {
        // A new row adapter is built on every bind, keyed by row position, and the header binder
        // receives the same instance that the row's list is given.
        HorizontalRecyclerViewAdapter adapter = new HorizontalRecyclerViewAdapter(this.adapter, position);
        RecyclerView.ViewHolder headerViewHolder = (RecyclerView.ViewHolder) ((ViewGroup) holder.getView()
                .findViewById(ConsentViewIds.header_container)).getTag();

        this.adapter.bindHeaderViewHolder(headerViewHolder, position, this, adapter);
        this.adapter.bindItemRootView(holder, holder.getView(), position);

        holder.getHorizontalRecyclerView().setAdapter(adapter);
    }

    @Override
    public VerticalRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, and viewType is
        // ignored, so every row uses this layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_grid_recycler_view_row, viewGroup,
                false);
        RecyclerView.ViewHolder headerViewHolder = adapter.createHeaderViewHolder(viewGroup);
        ViewGroup headerContainer = view.findViewById(ConsentViewIds.header_container);

        // The tag is the only link between the row and its header ViewHolder, and onBindViewHolder
        // casts it back, so both methods must look up header_container.
        headerContainer.setTag(headerViewHolder);
        headerContainer.addView(headerViewHolder.itemView);
        return new VerticalRecyclerViewHolder(view);
    }

    class VerticalRecyclerViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;
        private HorizontalRecyclerView horizontalRecyclerView;
        private View view;

        VerticalRecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.binding = DataBindingUtil.bind(itemView);
            this.horizontalRecyclerView = itemView.findViewById(ConsentViewIds.horizontal_recycler_view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        HorizontalRecyclerView getHorizontalRecyclerView() {
            return horizontalRecyclerView;
        }

        public View getView() {
            return view;
        }
    }
}
