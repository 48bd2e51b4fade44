/*
 * Computes pixel insets for each RecyclerView item. Items get the full spacing at the list's outer
 * edges and half spacing toward their neighbours, so two touching halves make one full gap. Extra
 * leading and trailing space can be added at the start and end of the scroll direction.
 * getItemOffsets reads orientation and span count from the layout manager once and caches them in
 * fields, then looks up this item's span size and span index and hands off to applyOffsets.
 * applyOffsets asks the four edge predicates, which swap the meaning of rows and columns depending
 * on orientation.
 */
package com.cylara.commonui.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Full gap in pixels, used on outer edges; halfSpacing is derived from it only in the
     * four-argument constructor.
     */
    private int spacing;
    private int trailingSpacing;
    private int leadingSpacing;
    private int halfSpacing;

    /**
     * Both start at -1, meaning not read yet; after the first getItemOffsets call they are not
     * read from the layout manager again, although setOrientation can still replace the
     * orientation.
     */
    private int orientation = -1;
    private int spanCount = -1;

    /**
     * Leaves every spacing at zero, so items get no offsets except leading or trailing space set
     * later through the setters.
     */
    public SpacingItemDecoration() {
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p/>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p/>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, which is what remains if the span-count guard below
        // returns early.
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == -1) {
            orientation = getOrientation2(parent);
        }
        if (spanCount == -1) {
            spanCount = getSpanCount2(parent);
        }
        // The count comes from the layout manager's item count, not from the attached child views,
        // so last-row tests work against the whole data set.
        int childCount = parent.getLayoutManager().getItemCount();
        int childIndex = parent.getChildAdapterPosition(view);
        int itemSpanSize = getSpanSize2(parent, childIndex);
        int spanIndex = getSpanIndex2(parent, childIndex);

        // A span count below 1 leaves every offset at zero.
        if (spanCount < 1) {
            return;
        }

        applyOffsets(outRect, parent, childCount, childIndex, itemSpanSize, spanIndex);
    }

    /**
     * The stored values are pixel sizes used as is. halfSpacing uses integer division, so a
     * spacing of 9 gives halves of 4, and two neighbours then make a gap of 8.
     */
    public SpacingItemDecoration(Context context, int resourceId, int leadingDimensionId, int trailingDimensionId) {
        this.spacing = resourceId;
        this.leadingSpacing = leadingDimensionId;
        this.trailingSpacing = trailingDimensionId;
        this.halfSpacing = resourceId / 2;
    }

    /**
     * Every side starts at half spacing, then each side on an outer edge is raised to the full
     * spacing. For example, in a vertical 2-column grid with spacing 16, item 0 gets top 16, left
     * 16, right 8, and item 1 gets top 16, left 8, right 16.
     */
    protected void applyOffsets(Rect outRect, RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        // Default top, bottom, left and right half spacing
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        // Top, left, right and bottom spacing
        if (isTopEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.top = spacing;
            // Leading space goes on the top in vertical lists and on the left otherwise; trailing
            // space likewise goes on the bottom or on the right.
            if (leadingSpacing > 0 && orientation == OrientationHelper.VERTICAL) {
                outRect.top += leadingSpacing;
            }
        }
        if (isLeftEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.left = spacing;
            if (leadingSpacing > 0 && orientation != OrientationHelper.VERTICAL) {
                outRect.left += leadingSpacing;
            }
        }
        if (isRightEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.right = spacing;
            if (trailingSpacing > 0 && orientation != OrientationHelper.VERTICAL) {
                outRect.right += trailingSpacing;
            }
        }
        if (isBottomEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.bottom = spacing;
            if (trailingSpacing > 0 && orientation == OrientationHelper.VERTICAL) {
                outRect.bottom += trailingSpacing;
            }
        }
    }

    public void setTrailingSpacing(int trailingSpacing) {
        this.trailingSpacing = trailingSpacing;
    }

    public void setLeadingSpacing(int leadingSpacing) {
        this.leadingSpacing = leadingSpacing;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * In vertical lists the top edge is the first row. In horizontal lists it is span index 0,
     * because spans then run down the screen.
     */
    protected boolean isTopEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == OrientationHelper.VERTICAL) {
            return (childIndex == 0 || isFirstRow(childIndex < spanCount, parent, childIndex));
        }
        return spanIndex == 0;
    }

    protected boolean isLeftEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == OrientationHelper.VERTICAL) {
            return (spanIndex == 0);
        }
        // In horizontal lists the first row of items lies along the left edge.
        return (childIndex == 0 || isFirstRow(childIndex < spanCount, parent, childIndex));
    }

    protected boolean isRightEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == OrientationHelper.VERTICAL) {
            return (itemSpanSize + spanIndex == spanCount);
        }
        // In horizontal lists the last row of items lies along the right edge, by the same test
        // isBottomEdge uses for vertical lists.
        return isLastRow(childIndex >= childCount - spanCount, parent, childCount, childIndex, spanIndex);
    }

    protected boolean isBottomEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == OrientationHelper.VERTICAL) {
            return isLastRow(childIndex >= childCount - spanCount, parent, childCount, childIndex, spanIndex);
        }
        return (itemSpanSize + spanIndex == spanCount);
    }

    /**
     * initialMatch (index below spanCount) is a cheap prefilter. The loop then sums span sizes
     * from this item back to 0. For example, with 3 spans where items 0 and 1 each take 2, item 1
     * sums to 4, which is more than 3, so it is not in the first row.
     */
    protected boolean isFirstRow(boolean initialMatch, RecyclerView parent, int childIndex) {
        int count = 0;
        if (initialMatch) {
            for (int i = childIndex; i >= 0; i--) {
                count += getSpanSize2(parent, i);
            }
        }
        return (initialMatch && count <= spanCount);
    }

    /**
     * Sums the spans from this item to the end and checks that they fit in what is left of the row
     * after spanIndex. For example, with 5 single-span items in 2 columns, item 3 sums 2 but has
     * only 1 span left, so it is not last; item 4 sums 1 and fits in 2, so it is.
     */
    protected boolean isLastRow(boolean initialMatch, RecyclerView parent, int childCount, int childIndex, int spanIndex) {
        int count = 0;
        if (initialMatch) {
            for (int i = childIndex; i < childCount; i++) {
                count += getSpanSize2(parent, i);
            }
        }
        return (initialMatch && count <= spanCount - spanIndex);
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it; in the other
     * order a grid would count as one span. Linear and unknown managers count as one span.
     */
    protected int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        }
        return 1;
    }

    /**
     * Any layout manager not matched here is treated as horizontal.
     */
    protected int getOrientation2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        return OrientationHelper.HORIZONTAL;
    }

    /**
     * Grid items take their size from the SpanSizeLookup; staggered and linear items count as one
     * span, and other managers give -1.
     */
    protected int getSpanSize2(RecyclerView parent, int childIndex) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(childIndex);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        }
        return -1;
    }

    /**
     * This relies on the cached spanCount, which getItemOffsets sets before calling it. For
     * staggered grids the index is taken as position modulo span count, so with 3 spans position 7
     * gives 1.
     */
    protected int getSpanIndex2(RecyclerView parent, int childIndex) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            return spanSizeLookup.getSpanIndex(childIndex, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return childIndex % spanCount;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 0;
        }
        return -1;
    }
}
