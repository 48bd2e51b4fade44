/*
 * Declares the callbacks a grid adapter supplies: how many headers there are, how many items sit
 * under each header, and the item view type at a header and position. It also creates and binds
 * header and item view holders. Subclasses fill in the abstract methods.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGridRecyclerViewAdapter<T extends RecyclerView.ViewHolder> {

    public abstract void bindHeaderViewHolder(T viewHolder, int position, RecyclerView.Adapter adapter, HorizontalRecyclerViewAdapter horizontalRecyclerViewAdapter);

    public abstract void bindItemViewHolder(T viewHolder, int headerPosition, int adapterPosition, RecyclerView.Adapter adapter);

    /**
     * A no-op by default, so subclasses override it only when they need to set up the item root
     * view for a header.
     */
    public void bindItemRootView(T viewHolder, View itemRootView, int headerPosition) {

    }

    public abstract T createHeaderViewHolder(ViewGroup parent);

    public abstract int getItemCount(int position);


    public abstract int getHeaderItemCount();

    public abstract int getItemViewType(int headerPosition, int position);

    public abstract T createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Does nothing here, so a subclass must override it for a refresh to have any effect.
     */
    public void notifyDataSetChanged() {

    }
}
