package com.cylara.nbctvapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that lays out the given extra space (pixels) beyond both ends of the
 * visible area, so the tiles just off screen are ready before the list scrolls to them.
 */
public class ExtraSpaceLinearLayoutManger extends LinearLayoutManager {

    private final int extraLayoutSpace;

    public ExtraSpaceLinearLayoutManger(Context context, int orientation, boolean reverseLayout, int extraLayoutSpace) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        extraLayoutSpace[0] = this.extraLayoutSpace;
        extraLayoutSpace[1] = this.extraLayoutSpace;
    }
}
