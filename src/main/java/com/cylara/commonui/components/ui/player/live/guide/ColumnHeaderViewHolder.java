/*
 * Keeps the data binding for a guide time-slot column header. The root of the binding becomes the
 * holder's view, and it is bound later with the slot text.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import ui.selection.SelectableViewHolder;

public class ColumnHeaderViewHolder extends SelectableViewHolder {


    private ViewDataBinding binding;

    public ColumnHeaderViewHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
