/*
 * Keeps the data binding for a guide program cell. The root of the binding becomes the holder's
 * view, and the adapter later sets binding variables on it.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import ui.selection.SelectableViewHolder;

public class CellViewHolder extends SelectableViewHolder {

    private ViewDataBinding binding;

    public CellViewHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
