/*
 * Vertical grid that logs focus traffic, fades out rows above the selected one, and gates image
 * loading by scroll state. On construction it resets LoadingStateManager and starts loading images
 * after the first layout. After that, scrolling pauses loading unless the scroll-loading setting
 * is on, going idle resumes it, and each state is also published through a LiveData. Selection and
 * child-layout callbacks registered in initAttributes keep rows above the focused one transparent
 * and the rest opaque.
 */
package com.cylara.nbctvapp.widget.gridview;

import app.resources3.SettingsProvider;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Log2;

import loadstate.LoadingStateManager;

public class ShelfRecyclerView extends GridRecyclerView {

    private static final String TAG = "ShelfRecyclerView";
    /**
     * Holds the latest RecyclerView scroll state for observers of getScrollStateChangeLiveData.
     * setValue requires the main thread, which is where scroll callbacks arrive.
     */
    private final MutableLiveData<Integer> stateChange = new MutableLiveData<>();

    public ShelfRecyclerView(Context context) {
        this(context, null);
    }

    public ShelfRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The reset runs first so this grid starts from a fresh loading state before the
        // first-layout listener can start loading.
        LoadingStateManager.resetState();
        allowLoadingGlideImagesOnGlobalLayout();
    }

    private void allowLoadingGlideImagesOnGlobalLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run once: later layouts do not restart loading,
                // which is left to the idle scroll state.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LoadingStateManager.startLoadingImages();
            }
        });
    }

    /**
     * Turns a View focus direction constant into a readable name for the logs, and any other value
     * logs as FOCUS_UNKNOWN.
     */
    private static String directionToString(int direction) {
        switch (direction) {
            case View.FOCUS_UP:
                return "FOCUS_UP";
            case View.FOCUS_RIGHT:
                return "FOCUS_RIGHT";
            case View.FOCUS_DOWN:
                return "FOCUS_DOWN";
            case View.FOCUS_LEFT:
                return "FOCUS_LEFT";
            case View.FOCUS_FORWARD:
                return "FOCUS_FORWARD";
            case View.FOCUS_BACKWARD:
                return "FOCUS_BACKWARD";
            default:
                return "FOCUS_UNKNOWN";
        }
    }

    private void fadeInChild(View child) {
        // The guard skips starting a new 200 ms animation when the view is already fully opaque,
        // so repeated selections of a visible row do nothing.
        if (child.getAlpha() < 1f) {
            child.animate()
                    .alpha(1.0f)
                    .setDuration(200)
                    .start();
        }
    }

    private void fadeOutChild(View child) {
        if (child.getAlpha() > 0f) {
            child.animate()
                    .alpha(0.0f)
                    .setDuration(200)
                    .start();
        }
    }

    /**
     * Uses the view's tag, when one is set, as the log tag so several shelves can be told apart,
     * and falls back to TAG otherwise.
     */
    private String tag() {
        Object tag = getTag();
        return tag == null ? TAG : tag.toString();
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        Log2.verbose(tag(), "[clearChildFocus] child: %s", child);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        Log2.verbose(tag(), "[clearFocus] no args");
    }

    @Override
    public View findFocus() {
        View focus = super.findFocus();
        Log2.verbose(tag(), "[findFocus] found: %s", focus);
        return focus;
    }

    @Override
    public View focusSearch(int direction) {
        View found = super.focusSearch(direction);
        Log2.verbose(tag(), "[focusSearch] direction: %s, found: %s", directionToString(direction), found);
        return found;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View found = super.focusSearch(focused, direction);
        Log2.verbose(tag(), "[focusSearch] direction: %s, focused: %s, found: %s", directionToString(direction), focused, found);
        return found;
    }

    public LiveData<Integer> getScrollStateChangeLiveData() {
        return stateChange;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                Log2.verbose(tag(), "[onChildViewHolderSelected] position: %s, subposition: %s", position, subposition);
                super.onChildViewHolderSelected(parent, child, position, subposition);

                if (child == null) {
                    return;
                }

                // This is an index among attached children, not an adapter position. It stays 0 if
                // the selected view is not attached, in which case the first child fades in and
                // the others become opaque.
                int selectedIndex = 0;
                View selectedView = child.itemView;
                for (int i = 0; i < parent.getLayoutManager().getChildCount(); i++) {
                    View childAt = parent.getLayoutManager().getChildAt(i);
                    if (childAt == selectedView) {
                        selectedIndex = i;
                    }
                }

                // Children above the selected one fade out, the selected one fades in, the rest stay visible
                for (int i = 0; i < parent.getLayoutManager().getChildCount(); i++) {
                    View childAt = parent.getLayoutManager().getChildAt(i);
                    // For example, with four attached children and the selection at index 2,
                    // children 0 and 1 fade to 0, child 2 fades to 1, and child 3 is set to 1 at
                    // once.
                    if (i < selectedIndex) {
                        fadeOutChild(childAt);
                    } else if (i == selectedIndex) {
                        fadeInChild(childAt);
                    } else {
                        childAt.setAlpha(1f);
                    }
                }
            }

            @Override
            public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                Log2.verbose(tag(), "[onChildViewHolderSelectedAndPositioned] position: %s, subposition: %s, child: %s", position, subposition, child);
                super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition);
            }
        });
        setOnChildLaidOutListener(new OnChildLaidOutListener() {
            @Override
            public void onChildLaidOut(ViewGroup parent, View view, int position, long id) {
                Log2.verbose(tag(), "[onChildLaidOut] position: %s, id: %s, view: %s", position, id, view);
                // getFocusedChild is the direct child holding focus. A row laid out above it
                // (smaller Y) starts transparent, matching the fade applied on selection, so rows
                // brought in above the focus stay hidden.
                if (getFocusedChild() != null && getFocusedChild().getY() > view.getY()) {
                    view.setAlpha(0f);
                } else {
                    view.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        stateChange.setValue(state);
        // Idle always resumes loading, while dragging or settling pauses it only when the
        // scroll-loading setting is off.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            LoadingStateManager.startLoadingImages();
        } else {
            if (!SettingsProvider.getInstance(getContext()).isScrollLoadingEnabled()) {
                LoadingStateManager.pauseLoadingImages();
            }
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        Log2.verbose(tag(), "[requestChildFocus] child: %s, focused: %s", child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean focusRequested = super.requestFocus(direction, previouslyFocusedRect);
        Log2.verbose(tag(), "[requestFocus] direction: %s, focusRequested: %s, previouslyFocusedRect: %s", directionToString(direction), focusRequested, previouslyFocusedRect);
        return focusRequested;
    }

    @Override
    public boolean restoreDefaultFocus() {
        boolean defaultFocusRestored = super.restoreDefaultFocus();
        Log2.verbose(tag(), "[restoreDefaultFocus] defaultFocusRestored: %s", defaultFocusRestored);
        return defaultFocusRestored;
    }

    /**
     * Pins the selected item's leading edge (item offset 0%) at selectionPosition pixels from the
     * grid's top, with no percentage of the window added. For example, 120 keeps the selected
     * row's top 120 px below the grid's top.
     */
    public void setSelectionPosition(int selectionPosition) {
        setWindowAlignment(WINDOW_ALIGN_LOW_EDGE);
        setWindowAlignmentOffsetPercent(0);
        setItemAlignmentOffsetPercent(0);
        setWindowAlignmentOffset(selectionPosition);
    }
}
