/*
 * Data binding hook: setting spacing, headerSize or footerSize on a RecyclerView in a layout adds
 * a GridItemDecoration built from them.
 */
package com.cylara.nbctvapp.widget.gridview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import decoration.GridItemDecoration;

public class ItemDecorationBindingAdapter {

    /**
     * Omitted attributes arrive as 0f, and the casts truncate fractions.
     */
    @BindingAdapter(requireAll = false, value = {"spacing", "headerSize", "footerSize"})
    public static void addDecoratorToRecyclerView(RecyclerView recyclerView, float spacing, float headerSize, float footerSize) {
        GridItemDecoration decoration = new GridItemDecoration(recyclerView.getContext(), (int) spacing, (int) headerSize, (int) footerSize);
        recyclerView.addItemDecoration(decoration);
    }
}
