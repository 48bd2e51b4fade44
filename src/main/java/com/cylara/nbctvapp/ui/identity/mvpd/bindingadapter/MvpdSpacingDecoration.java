package com.cylara.nbctvapp.ui.identity.mvpd.bindingadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Adds a gap above and to the right of every provider item and none on the left or bottom. The gap
 * size is read from the dimension resource in pixels on each call.
 */
public class MvpdSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = view.getContext().getResources().getDimensionPixelSize(R.dimen.mvpd_collection_horizontal_spacing);
        outRect.set(0, spacing, spacing, 0);
    }
}
