/*
 * Binds a caption-style view model to a RecyclerView through the "viewModel" data binding
 * attribute. Each binding gives the view a color picker adapter. On the first binding it also gets
 * a grid layout whose column count depends on screen orientation, plus spacing between the cells.
 */
package com.cylara.commonui.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.commonui.DimenResources;
import com.cylara.commonui.widgets.SpaceItemDecoration;
import app.config5.ScreenUtils;

public class RecyclerBindings {
    @BindingAdapter("viewModel")
    public static void bindViewModel(RecyclerView recyclerView, CaptionStyleViewModel captionStyleViewModel) {
        // A null view model leaves the view's current adapter and layout untouched.
        if (captionStyleViewModel != null) {
            // Create a new adapter each time the viewmodel is changed.
            ColorPickerAdapter adapter = new ColorPickerAdapter(captionStyleViewModel);
            setupGridLayout(recyclerView);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The null check means the layout manager, span count and spacing decoration are set up only
     * once per view, so rebinding a new view model does not stack a second decoration.
     */
    private static void setupGridLayout(RecyclerView view) {
        // Set the grid layout on the view once.
        if (view.getLayoutManager() == null) {
            // Landscape gives 3 columns and portrait 2, read only at first setup, so this view
            // keeps that count until it gets a new layout manager.
            final int spanCount = ScreenUtils.isLandscape() ? 3 : 2;
            view.setHasFixedSize(true);
            view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
            int spacing = (int) view.getContext().getResources().getDimension(DimenResources.settings_detail_cc_color_picker_separation);
            // The decoration gets the same span count as the grid so its edge spacing lines up
            // with the columns.
            view.addItemDecoration(new SpaceItemDecoration(spanCount, spacing, true));
        }
    }
}
