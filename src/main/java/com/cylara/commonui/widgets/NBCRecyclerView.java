/*
 * A RecyclerView that blocks horizontal scrolling and shrinks a header view as the list scrolls.
 * After setParallaxCallback installs the scroll listener, each scroll with item 0 visible sets the
 * header height to its full height minus the vertical scroll offset, clamped between the minimum
 * and full heights. The callback is then told whether the header is minimized, part-way or
 * expanded. The full height comes from setParallaxHeaderViewHeight or, if that is unset, from the
 * header's first layout pass. The view also exposes scroll-offset helpers and a document height
 * scaled to the screen height.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NBCRecyclerView extends RecyclerView
{
    /**
     * -1 means the full height is not known yet; the scroll listener does nothing until it is set.
     */
    private int mParallaxHeaderViewHeight = -1;

    private ViewGroup mParallaxHeaderView;
    private int mParallaxMinimumHeaderHeight;
    private ParallaxCallback mParallaxCallback;
    /**
     * Read once, at construction, from the display metrics.
     */
    private final int mScreenHeight = getScreenHeight();

    private RecyclerView.OnScrollListener mParallaxScrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            // The cast requires a GridLayoutManager. The value is true whenever item 0 is at least
            // partly visible.
            boolean firstCompletelyVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;

            if (firstCompletelyVisibleItem && mParallaxHeaderView != null && mParallaxHeaderViewHeight > -1)
            {
                int drop = ((NBCRecyclerView) recyclerView).getVerticalOffset();
                ViewGroup.LayoutParams params = mParallaxHeaderView.getLayoutParams();
                // Example: with a full height of 600 and a minimum of 200, an offset of 150 gives
                // 450 and calls onParallaxScroll. An offset of 450 gives 150, which is clamped to
                // 200 and calls onHeaderMinimized.
                params.height = mParallaxHeaderViewHeight - drop;
                if (mParallaxHeaderViewHeight - drop < mParallaxMinimumHeaderHeight)
                {
                    params.height = mParallaxMinimumHeaderHeight;
                    if (mParallaxCallback != null)
                    {
                        mParallaxCallback.onHeaderMinimized(mParallaxHeaderView);
                    }
                }
                else if (mParallaxCallback != null)
                {
                    mParallaxCallback.onParallaxScroll(mParallaxHeaderView, drop, mParallaxMinimumHeaderHeight, mParallaxHeaderViewHeight);
                }
                // Reached at an offset of 0 or less, so onHeaderExpanded follows onParallaxScroll
                // in the same scroll.
                if (params.height >= mParallaxHeaderViewHeight)
                {
                    params.height = mParallaxHeaderViewHeight;
                    if (mParallaxCallback != null)
                    {
                        mParallaxCallback.onHeaderExpanded(mParallaxHeaderView);
                    }
                }
                mParallaxHeaderView.requestLayout();
            }
        }
    };

    public NBCRecyclerView(Context context)
    {
        super(context);
    }

    public NBCRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NBCRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private void calculateHeaderViewHeight()
    {
        mParallaxHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed at once, so the height is read only from the first layout pass, after
                // the header has a measured size.
                mParallaxHeaderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mParallaxHeaderViewHeight = mParallaxHeaderView.getHeight();
            }
        });
    }

    private int getScreenHeight()
    {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getActualHeight()
    {
        int actualRange = computeVerticalScrollRange();
        int currentScreenHeight = computeVerticalScrollExtent();
        // Total scroll range minus the visible extent, which is the largest vertical offset the
        // list can reach.
        return actualRange - currentScreenHeight;
    }

    public float getDocumentHeight()
    {
        // Integer math happens before the float conversion, and a zero extent gives zero. Example:
        // range 3000, screen 1920, extent 1000 gives 5760.
        int extent = computeVerticalScrollExtent();
        if (extent == 0)
        {
            return 0;
        }
        return computeVerticalScrollRange() * mScreenHeight / extent;
    }

    public int getHorizontalOffset()
    {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public boolean canScrollHorizontally(int direction)
    {
        // Always false, so the list never reports that it can scroll horizontally.
        return false;
    }

    public int getVerticalOffset()
    {
        return super.computeVerticalScrollOffset();
    }

    public ParallaxCallback getmParallaxCallback()
    {
        return mParallaxCallback;
    }

    public void resetParallax()
    {
        // Requires that a header view and a callback have both been set. Restores the full height,
        // reports the header as expanded and jumps back to position 0.
        mParallaxHeaderView.getLayoutParams().height = mParallaxHeaderViewHeight;
        mParallaxHeaderView.requestLayout();
        mParallaxCallback.onHeaderExpanded(mParallaxHeaderView);
        if (getLayoutManager() != null)
        {
            ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    public void setParallaxCallback(ParallaxCallback listener)
    {
        // Removing the listener first keeps it from being added twice when the callback is
        // replaced.
        removeOnScrollListener(mParallaxScrollListener);
        mParallaxCallback = listener;
        addOnScrollListener(mParallaxScrollListener);
    }

    public void setParallaxHeaderView(ViewGroup headerView)
    {
        mParallaxHeaderView = headerView;
        // A positive height set earlier is kept; otherwise the height is measured after layout.
        if (mParallaxHeaderViewHeight <= 0)
        {
            calculateHeaderViewHeight();
        }
    }

    public void setParallaxHeaderViewHeight(int headerViewHeight)
    {
        mParallaxHeaderViewHeight = headerViewHeight;
    }

    public void setParallaxMinimumHeaderHeight(int minimumHeaderHeight)
    {
        mParallaxMinimumHeaderHeight = minimumHeaderHeight;
    }

    public interface ParallaxCallback
    {
        void onParallaxScroll(ViewGroup parallaxHeaderView, int verticalOffset, int minimumHeaderHeight, int viewHeight);

        void onHeaderMinimized(ViewGroup parallaxHeaderView);

        void onHeaderExpanded(ViewGroup parallaxHeaderView);
    }
}
