/*
 * Keeps the data binding for a guide channel row header. The root of the binding becomes the
 * holder's view, and it is bound later with the stream and flags.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import androidx.databinding.ViewDataBinding;

import ui.selection.SelectableViewHolder;

public class RowHeaderViewHolder extends SelectableViewHolder {

    private ViewDataBinding binding;

    public RowHeaderViewHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
