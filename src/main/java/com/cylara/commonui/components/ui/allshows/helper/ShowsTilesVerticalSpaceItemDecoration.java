/*
 * Adds a fixed gap below every tile in a RecyclerView, sized by the shows_tiles_vertical_spacing
 * dimension, with no offset on the other three sides.
 */
package com.cylara.commonui.components.ui.allshows.helper;

import app.resources3.DimenIds;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShowsTilesVerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The dimension is looked up again for each item on every call.
        outRect.set(0, 0, 0, view.getContext().getResources().getDimensionPixelSize(DimenIds.shows_tiles_vertical_spacing));
    }
}
