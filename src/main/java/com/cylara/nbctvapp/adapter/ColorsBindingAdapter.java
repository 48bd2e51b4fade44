/*
 * Data-binding hook for the colors and isForTextColors attributes. Every binding replaces the
 * RecyclerView's adapter with a new ColorsAdapter, while the four-column grid setup runs only the
 * first time, when no layout manager is set yet.
 */
package com.cylara.nbctvapp.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.widgets.GridSpacingItemDecoration;
import com.cylara.logic.model.AuthModel;

import java.util.List;

/**
 * <li> Databinding adapter for {@link ColorsAdapter}</li><br>
 */
public class ColorsBindingAdapter {

    /**
     * Shared by every RecyclerView this class configures; it is created once, with 4 columns and 0
     * spacing.
     */
    private static GridSpacingItemDecoration itemDecoration;

    @BindingAdapter({"colors", "isForTextColors"})
    public static void bindColors(RecyclerView recyclerView, List<AuthModel> colors, boolean isForText) {
        applyColors(recyclerView, colors, isForText);
        configureGrid(recyclerView);
    }

    private static void applyColors(RecyclerView recyclerView, List<AuthModel> colors, boolean isForText) {
        recyclerView.setAdapter(ColorsAdapter.newInstance(colors, isForText));
    }

    private static void configureGrid(RecyclerView recyclerView) {
        // An existing layout manager marks the view as already configured.
        if (recyclerView.getLayoutManager() != null) {
            return;
        }

        int columns = 4;
        boolean wrapContent = false;
        int wrapMax = 0;
        int padding = 0;

        GridLayoutManager glm = new GridLayoutManager(recyclerView.getContext(), columns);

        recyclerView.setHasFixedSize(wrapContent);

        if (itemDecoration == null) {
            itemDecoration = new GridSpacingItemDecoration(columns, padding, true);
        }
        // Removing before adding keeps the same decoration from being attached twice to one view.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(glm);
    }
}
