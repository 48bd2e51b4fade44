/*
 * Toggles a carousel item's selected look by setting the data-binding variable BR.selected to true
 * or false on the holder's binding; holders that are not a BindingViewHolder, including null, are
 * ignored.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import app.resources3.BR;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BindingViewHolder;

public class CarouselOnItemSelectionImpl implements CarouselOnItemSelectionListener {

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            BindingViewHolder<?> selectedViewHolder = (BindingViewHolder<?>) viewHolder;
            selectedViewHolder.getBinding().setVariable(BR.selected, true);
            // Applies the change at once instead of waiting for the next scheduled binding pass.
            selectedViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onItemUnselected(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            BindingViewHolder<?> selectedViewHolder = (BindingViewHolder<?>) viewHolder;
            selectedViewHolder.getBinding().setVariable(BR.selected, false);
            selectedViewHolder.getBinding().executePendingBindings();
        }
    }
}
