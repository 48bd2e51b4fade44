package com.cylara.commonui.components.ui.allshows.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap between the items of a horizontal row (the networks and the categories of
 * the shows screen); none before the first one.
 */
public class ShowsItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;

    public ShowsItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? horizontalSpacing : 0, 0, 0, 0);
    }
}
