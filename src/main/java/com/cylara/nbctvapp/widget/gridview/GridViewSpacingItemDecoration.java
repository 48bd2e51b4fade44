/*
 * Item decoration that gives every item the same spacing on all four sides.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridViewSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public GridViewSpacingItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the space on every side, so two neighbours end up twice mSpace apart. For
        // example, mSpace 8 gives 16 between items and 8 at the outer edges.
        outRect.bottom = mSpace;
        outRect.top = mSpace;
        outRect.left = mSpace;
        outRect.right = mSpace;
    }
}
