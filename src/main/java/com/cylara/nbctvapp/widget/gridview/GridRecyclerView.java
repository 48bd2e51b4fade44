/*
 * Vertical leanback grid whose adapter is a BaseGridRecyclerViewAdapter wrapped in
 * VerticalRecyclerViewAdapter, so each vertical row holds its own horizontal list. Header and
 * footer spacing go through a single GridItemDecoration that initAttributes builds and seeds from
 * layout attributes. The size setters write into that decoration, so they rely on initAttributes
 * having already run. An optional listener can override where focus moves next.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import decoration.GridItemDecoration;

import app.consent.StyleableResources;

public class GridRecyclerView extends VerticalGridView {
    GridItemDecoration decoration;
    private OnFocusSearchListener onFocusSearchListener;

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener gets the first say, and a null answer falls back to the grid's default search,
     * so a listener only has to handle the moves it wants to redirect.
     */
    @Override
    public View focusSearch(View focused, int direction) {
        if (onFocusSearchListener != null) {
            View foundView = onFocusSearchListener.onFocusSearch(focused, direction);
            if (foundView != null) return foundView;
        }
        return super.focusSearch(focused, direction);
    }

    public OnFocusSearchListener getOnFocusSearchListener() {
        return onFocusSearchListener;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);

        decoration = new GridItemDecoration();
        decoration.setOrientation(RecyclerView.VERTICAL);
        addItemDecoration(decoration);

        // Both dimensions default to 0 when the attribute is absent, and the int casts truncate,
        // so 12.7px becomes 12.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.GridRecyclerView);
        setHeaderSize((int) typedArray.getDimension(StyleableResources.GridRecyclerView_verticalHeaderSize, 0));
        setFooterSize((int) typedArray.getDimension(StyleableResources.GridRecyclerView_verticalFooterSize, 0));
        typedArray.recycle();
    }

    /**
     * The grid itself only sees the wrapper, whose row count is the wrapped adapter's header
     * count, so the base getAdapter returns the wrapper rather than the object passed in.
     */
    public void setAdapter(BaseGridRecyclerViewAdapter adapter) {
        super.setAdapter(new VerticalRecyclerViewAdapter(adapter));
    }

    public void setFooterSize(int footerSize) {
        decoration.setFooterSize(footerSize);
    }

    public void setHeaderSize(int headerSize) {
        decoration.setHeaderSize(headerSize);
    }

    public void setOnFocusSearchListener(OnFocusSearchListener onFocusSearchListener) {
        this.onFocusSearchListener = onFocusSearchListener;
    }

    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }
}
