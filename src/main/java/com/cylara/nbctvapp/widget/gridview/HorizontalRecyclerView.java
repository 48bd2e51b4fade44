/*
 * Horizontal leanback row with one GridItemDecoration whose leading header space starts from a
 * dimension resource and can be changed through the size setters. smoothScrollToFirstPosition
 * animates back to item 0 and then moves focus to the first attached child. It does this with a
 * scroll listener kept in firstPositionListener, so only one such request is pending at a time.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import decoration.GridItemDecoration;

import app.consent.DimenResources;

public class HorizontalRecyclerView extends HorizontalGridView {
    GridItemDecoration decoration;
    private RecyclerView.OnScrollListener firstPositionListener;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.decoration = new GridItemDecoration();
        decoration.setOrientation(RecyclerView.HORIZONTAL);
        // getDimensionPixelOffset truncates to whole pixels, and the result becomes the default
        // inset before the first item.
        decoration.setHeaderSize(context.getResources().getDimensionPixelOffset(DimenResources.horizontal_grid_left_margin));
        addItemDecoration(decoration);
    }

    public void setFooterSize(int footerSize) {
        decoration.setFooterSize(footerSize);
    }

    public void setHeaderSize(int headerSize) {
        decoration.setHeaderSize(headerSize);
    }

    /**
     * Each call replaces any pending one-shot listener. If offset 0 is never reached, that listener
     * stays attached.
     */
    public void smoothScrollToFirstPosition() {
        if (firstPositionListener != null) {
            removeOnScrollListener(firstPositionListener);
            firstPositionListener = null;
        }
        // The listener is added after the scroll request and checks the offset on every scroll
        // step rather than waiting for the scroll to end.
        smoothScrollToPosition(0);
        firstPositionListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once scrolled back to the start, focus the first child and stop listening
                if (computeHorizontalScrollOffset() == 0) {
                    // getChildAt counts attached views, not adapter positions, but at offset 0 the
                    // child at index 0 is the first item.
                    getChildAt(0).requestFocus();
                    removeOnScrollListener(this);
                    firstPositionListener = null;
                }
            }
        };
        addOnScrollListener(firstPositionListener);
    }
}
