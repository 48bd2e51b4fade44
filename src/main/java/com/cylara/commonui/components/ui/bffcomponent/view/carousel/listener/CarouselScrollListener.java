/*
 * Turns a horizontal carousel's scroll events into page events. On each idle state it measures how
 * far the first visible item is from lining up with the left edge and smooth-scrolls by that
 * amount; only an idle state that needs no snap reports onPageSelected and marks the first visible
 * holder selected. A drag reports its start, and the start of settling publishes per-page data and
 * unselects the current holder. Each scroll step records the direction and, with a scroll callback
 * set, publishes the same kind of page data. Both passes fill objects from a pool sized by
 * pageCount and share one list that is cleared after every callback.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom {@link RecyclerView.OnScrollListener} for a carousel {@link RecyclerView} that snaps
 * to the nearest page when scrolling stops and reports page selection and per-page scroll data
 * to its callbacks.
 */

public class CarouselScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Codes for lastScrollDirection; DIRECTION_NONE holds until the first scroll step with a
     * non-zero dx.
     */
    private final int DIRECTION_NONE = -1;
    private final int DIRECTION_BACKWARD = 0;
    private final int DIRECTION_FORWARD = 1;
    private final LinearLayoutManager layoutManager;
    /**
     * One reusable entry per page from the constructor's count; entries are overwritten on each
     * pass, never recreated.
     */
    private List<CarouselScrollPageData> pageDataPool;
    /**
     * Scratch list filled during one pass, handed to a callback, then cleared.
     */
    private List<CarouselScrollPageData> visiblePageData;
    private int pageCount;
    private CarouselOnItemSelectionListener itemSelectionListener;
    private int scrollState = 0;
    private int lastScrollDirection = DIRECTION_NONE;
    /**
     * True from drag start until the next idle state.
     */
    private boolean isDragging = false;
    private OnPageChangeCallback pageChangeCallback;
    private OnPageScrollCallback pageScrollCallback;

    public CarouselScrollListener(LinearLayoutManager layoutManager, int pageCount) {
        this.layoutManager = layoutManager;
        this.pageCount = pageCount;
        initPageData();
    }

    public void setOnItemSelectionListener(CarouselOnItemSelectionListener listener) {
        this.itemSelectionListener = listener;
    }

    /**
     * Value stored as adapterPosition: the item after the first visible one after a forward
     * scroll, the first visible item after a backward scroll, and 1 before any scroll; e.g. first
     * visible 4 after scrolling forward gives 5.
     */
    private int getAdjustedFirstPosition() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        switch (lastScrollDirection) {
            case DIRECTION_FORWARD:
                firstVisibleItemPosition++;
                break;
            case DIRECTION_BACKWARD:
                break;
            case DIRECTION_NONE:
                firstVisibleItemPosition = 1;
                break;
            default:
        }
        return firstVisibleItemPosition;
    }

    /**
     * Returns the signed dx for smoothScrollBy that lines an item up with the left edge, or 0 when
     * no holder is found for the first visible position.
     */
    private int getSnapOffset(RecyclerView recyclerView) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(
                layoutManager.findFirstVisibleItemPosition());
        if (viewHolder == null) {
            return 0;
        }

        int viewMeasuredWidth = viewHolder.itemView.getMeasuredWidth();
        int viewLeft = viewHolder.itemView.getLeft();
        int viewLeftAbs = Math.abs(viewLeft);

        // More than half off-screen, scroll forward to the next item, e.g. width 400 and left -300
        // give 100; otherwise scroll back by left, e.g. left -150 gives -150.
        if (viewLeftAbs > viewMeasuredWidth / 2) {
            return viewMeasuredWidth - viewLeftAbs;
        }
        return viewLeft;
    }

    private void onDragStarted() {
        isDragging = true;
        if (pageChangeCallback != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            pageChangeCallback.onPageDragStarted(firstVisibleItemPosition);
        }
    }

    /**
     * When a snap is needed, the callbacks wait for the idle state that follows it, so
     * onPageSelected reports the position after the snap scroll runs.
     */
    private void onSettled(RecyclerView recyclerView) {
        // Read before snapping so the check below reflects the position before smoothScrollBy
        // moves anything.
        int snapOffset = getSnapOffset(recyclerView);
        snapToPage(recyclerView);
        isDragging = false;
        if (snapOffset != 0) {
            return;
        }
        if (pageChangeCallback != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            pageChangeCallback.onPageSelected(firstVisibleItemPosition);
        }
        notifyOnPageSelected(recyclerView);
    }

    /**
     * Publishes page data through onPageDataChanged when settling begins; does nothing without a
     * page change callback.
     */
    private void updatePageData(RecyclerView recyclerView) {
        if (pageChangeCallback != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager
                    .findLastVisibleItemPosition();
            int adjustedFirstPosition = getAdjustedFirstPosition();
            int screenWidth = recyclerView.getContext().getResources()
                    .getDisplayMetrics().widthPixels;
            int screenHalfWidth = screenWidth / 2;
            View view;
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                view = layoutManager.findViewByPosition(i);
                float viewMeasuredWidth = view.getMeasuredWidth();
                float viewX = view.getX();
                // Items wholly outside 0 to screenWidth are skipped, so the list can be shorter
                // than the visible range.
                if (viewX + viewMeasuredWidth < 0 || viewX > screenWidth) {
                    continue;
                }
                float viewHalfWidth = viewMeasuredWidth / 2;
                int pageDataIndex = i - firstVisibleItemPosition;
                if (pageDataPool.size() == 0) {
                    return;
                }
                CarouselScrollPageData carouselScrollPageData;
                // Offsets past the end of the pool reuse entry 0, so that object can appear twice
                // in the list holding the later values.
                if (pageDataPool.size() > pageDataIndex) {
                    carouselScrollPageData = pageDataPool.get(pageDataIndex);
                } else {
                    carouselScrollPageData = pageDataPool.get(0);
                }
                carouselScrollPageData.setAdapterPosition(adjustedFirstPosition);
                carouselScrollPageData.setSettled(isDragging);
                carouselScrollPageData.setPageIndex(i);
                carouselScrollPageData.setPageView(view);
                carouselScrollPageData.setCenterX((int) (viewX + viewHalfWidth));

                // Signed pixels from the view's center to the screen center: negative left of it,
                // positive right.
                carouselScrollPageData
                        .setSettleDistancePixels(carouselScrollPageData.getCenterX() - screenHalfWidth);
                // Right edge over (half screen + half view): 0 when the right edge reaches 0, 1
                // when centered, 2 when the left edge reaches screenWidth; e.g. screen 1080, view
                // 800 at x 140 gives 940 / 940 = 1.
                carouselScrollPageData
                        .setSettleDistance((carouselScrollPageData.getCenterX() + viewHalfWidth) / (screenHalfWidth + viewHalfWidth));
                visiblePageData.add(carouselScrollPageData);
            }
            pageChangeCallback.onPageDataChanged(visiblePageData);
            // Cleared right after the callback, so the receiver must copy anything it wants to
            // keep.
            visiblePageData.clear();
        }
    }

    /**
     * The holder may be null when the first visible position has none; the listener decides how to
     * handle it.
     */
    private void notifyOnPageSelected(RecyclerView recyclerView) {

        if (itemSelectionListener == null) {
            return;
        }
        ErrorLogger.debug("carouselDebug notifyOnPageSelected");

        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(
                layoutManager.findFirstVisibleItemPosition());

        itemSelectionListener.onItemSelected(viewHolder);
    }

    private void notifyOnPageUnselected(RecyclerView recyclerView) {
        if (itemSelectionListener == null) {
            return;
        }
        ErrorLogger.debug("carouselDebug notifyOnPageUnselected");

        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(
                layoutManager.findFirstVisibleItemPosition());

        itemSelectionListener.onItemUnselected(viewHolder);
    }

    /**
     * With a count of 0 the pool is empty, so both page data passes return without calling back as
     * soon as they reach an on-screen item.
     */
    private void initPageData() {
        visiblePageData = new ArrayList<>(pageCount);
        pageDataPool = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            CarouselScrollPageData carouselScrollPageData = new CarouselScrollPageData();
            pageDataPool.add(carouselScrollPageData);
        }
    }

    private void snapToPage(RecyclerView recyclerView) {

        int snapOffSet = getSnapOffset(recyclerView);

        if (snapOffSet != 0) {
            // A zero offset starts no scroll, so no further idle event follows from here.
            recyclerView.smoothScrollBy(snapOffSet, 0);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        // A settling state comes after a fling or a snap's smoothScrollBy, and each one publishes
        // page data and unselects the first visible holder.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onSettled(recyclerView);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onDragStarted();
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            updatePageData(recyclerView);
            notifyOnPageUnselected(recyclerView);
        }
    }

    public void setOnPageChangeCallback(OnPageChangeCallback callback) {
        this.pageChangeCallback = callback;
    }

    public void setOnPageScrollCallback(OnPageScrollCallback callback) {
        this.pageScrollCallback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a non-zero dx changes direction, so steps with dx of 0 keep the last one.
        if (dx > 0) {
            lastScrollDirection = DIRECTION_FORWARD;
        } else if (dx < 0) {
            lastScrollDirection = DIRECTION_BACKWARD;
        }
        if (pageScrollCallback != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager
                    .findLastVisibleItemPosition();
            int screenWidth = recyclerView.getContext().getResources()
                    .getDisplayMetrics().widthPixels;
            int screenHalfWidth = screenWidth / 2;
            View view;
            // Same per-item build as updatePageData, except that positions with no view are
            // skipped and adapterPosition is recomputed per item.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                view = layoutManager.findViewByPosition(i);
                if (view == null) {
                    continue;
                }
                float viewMeasuredWidth = view.getMeasuredWidth();
                float viewX = view.getX();
                if (viewX + viewMeasuredWidth < 0 || viewX > screenWidth) {
                    continue;
                }

                float viewHalfWidth = viewMeasuredWidth / 2;
                int pageDataIndex = i - firstVisibleItemPosition;
                if (pageDataPool.size() == 0) {
                    return;
                }
                CarouselScrollPageData carouselScrollPageData;
                if (pageDataPool.size() > pageDataIndex) {
                    carouselScrollPageData = pageDataPool.get(pageDataIndex);
                } else {
                    carouselScrollPageData = pageDataPool.get(0);
                }
                carouselScrollPageData.setSettled(isDragging);
                carouselScrollPageData.setAdapterPosition(getAdjustedFirstPosition());
                carouselScrollPageData.setPageIndex(i);
                carouselScrollPageData.setPageView(view);
                carouselScrollPageData.setCenterX((int) (viewX + viewHalfWidth));
                carouselScrollPageData
                        .setSettleDistancePixels(carouselScrollPageData.getCenterX() - screenHalfWidth);
                carouselScrollPageData
                        .setSettleDistance((carouselScrollPageData.getCenterX() + viewHalfWidth) / (screenHalfWidth + viewHalfWidth));
                visiblePageData.add(carouselScrollPageData);
            }
            // Runs on every scroll step, receiving the list that is cleared as soon as it returns.
            pageScrollCallback.onPageScrolled(visiblePageData);
            visiblePageData.clear();
        }
    }

    /**
     * Events raised by onScrollStateChanged: selection on an idle state needing no snap, drag
     * start, and page data when settling begins.
     */
    public interface OnPageChangeCallback {
        void onPageSelected(int position);

        void onPageDragStarted(int position);

        void onPageDataChanged(List<CarouselScrollPageData> pages);
    }

    /**
     * Per-step page data from onScrolled.
     */
    public interface OnPageScrollCallback {
        void onPageScrolled(List<CarouselScrollPageData> pages);
    }


}
