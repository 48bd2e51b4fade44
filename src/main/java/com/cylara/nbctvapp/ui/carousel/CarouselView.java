/*
 * Shows an adapter's items one at a time in three stacked FrameLayouts that act as previous,
 * current and next slots, each holding a fragment from a CarouselPagerAdapter. A move comes from
 * D-pad left or right, or from a handler timer that fires 10 seconds after its latest restart, and
 * fades in the neighbouring slot. When the fade ends, the move hides the old slot, advances
 * currentContainerIndex and currentItemIndex and reports the page. It then loads the item beyond
 * the new one into the slot on the far side and destroys the fragment that slot held. Item indices
 * wrap around the adapter count and slot indices wrap around three.
 */
package com.cylara.nbctvapp.ui.carousel;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.carousel.SlideshowListener;
import app.feature.FeatureFlags;
import app.logging.Log2;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.data.model.api.bff.Item;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CarouselView extends FrameLayout {

    /**
     * Number of slots; addContainers and getContainerIndexByOffset use the literal 3 for the same
     * count.
     */
    private final static int NUM_SLIDES = 3;
    private final static String TAG = "CarouselView";
    private final static int AUTO_PAGINATION_TIME_MILLIS = 10 * 1000;
    /**
     * Both arrays are indexed by slot. fragments holds each slot's fragment, and
     * fragmentItemIndices holds the adapter position it was created for, which releaseFragments
     * needs to destroy it.
     */
    private final SlideshowListener[] fragments = new SlideshowListener[NUM_SLIDES];
    private final int[] fragmentItemIndices = new int[NUM_SLIDES];
    private final List<FrameLayout> containers = new ArrayList<>(NUM_SLIDES);
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    private final Handler handler = new Handler();
    /**
     * A single instance created in the constructor, so removeCallbacks in stopAutoPagination
     * matches what postDelayed queued.
     */
    private final Runnable autoPaginationRunnable;
    private CarouselPagerAdapter adapter;
    /**
     * currentItemIndex is an adapter position and currentContainerIndex is a slot from 0 to 2.
     * reset sets them to 0 and 1, and only a completed move changes them.
     */
    private int currentItemIndex;
    private int currentContainerIndex;
    /**
     * Called without a null check at the end of each completed move, so it has to be set before
     * the first move finishes.
     */
    CarouselScrollListener.OnPageChangeCallback pageChangeCallback;
    private TabLayout tabLayout;
    /**
     * Set when a move is scheduled and cleared when its animation ends or is cancelled;
     * displayItemByOffset ignores calls while it is true.
     */
    private boolean animating = false;
    /**
     * Set by setResumed. While false, moves are ignored and keys go to the default handling.
     */
    private boolean resumed = false;


    private WeakReference<FrameLayout> pendingContainer;

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        autoPaginationRunnable = this::onAutoPaginate;
    }


    /**
     * Fills the slots around slot 1: the current item goes into slot 1 first, then the wrapped
     * neighbours go into slots 0 and 2. With one item only slot 1 gets a fragment, and with none
     * nothing is loaded. For example, five items at index 0 load items 0, 4 and 1 into slots 1, 0
     * and 2.
     */
    private void loadVisibleFragments() {
        if (adapter.getCount() > 0) {

            // adds the center (current) item's fragment first
            loadFragment(getCurrentItemIndex(), 1);

            if (adapter.getCount() > 1) {

                // adds left item's fragment
                loadFragment(getPreviousItemIndex(), 0);

                // add right item's fragment
                loadFragment(getNextItemIndex(), 2);
            }

        }
    }

    private void notifyItemSelected() {
        if (adapter == null) {
            return;
        }
        adapter.emitSlideSelection(currentItemIndex);
    }

    private void removeContainers() {
        for (FrameLayout container : containers) {
            removeView(container);
        }
        containers.clear();
    }

    /**
     * Wraps past the last item: with five items, current 4 gives 0.
     */
    private int getNextItemIndex() {
        int index = getCurrentItemIndex() + 1;

        // forward-roll back to zero if we've reached the end
        if (index > adapter.getCount() - 1) {
            index = 0;
        }

        return index;
    }

    /**
     * Wraps before the first item: with five items, current 0 gives 4.
     */
    private int getPreviousItemIndex() {
        int index = getCurrentItemIndex() - 1;

        // roll backward to count - 1 if we're at zero
        if (index < 0) {
            index = adapter.getCount() - 1;
        }

        return index;
    }

    /**
     * Slot views get ids 1000 to 1002 for indices 0 to 2 and fill this layout. They start
     * invisible and fully transparent, so a slot shows only once it is faded in.
     */
    private FrameLayout createContainer(int index) {
        FrameLayout container = new FrameLayout(getContext());
        container.setId(index + 1000);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        container.setLayoutParams(params);
        container.setVisibility(INVISIBLE);
        container.setAlpha(0);

        this.addView(container);
        return container;
    }

    private void addContainers() {
        for (int i = 0; i < 3; i++) {
            FrameLayout container = createContainer(i);
            containers.add(container);
        }
    }

    /**
     * Rebuilds the tab strip with one tab per adapter item; it returns early without an adapter or
     * a tab layout.
     */
    private void setupTabs() {
        if (adapter == null || tabLayout == null) {
            return;
        }

        tabLayout.removeAllTabs();

        for (int i = 0; i < adapter.getCount(); i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            if (i == 0) {
                tab.select();
            }

            tabLayout.addTab(tabLayout.newTab());
        }

    }


    /**
     * Brings the slot to the front so its fade-in draws over the slot that is still showing.
     */
    private void showContainer(FrameLayout container) {
        container.setVisibility(VISIBLE);
        bringChildToFront(container);
        requestLayout();
        invalidate();
    }


    /**
     * Fades in the current slot for the first item after reset. The slot becomes visible even
     * without a fragment, but then no animation runs and it stays at alpha 0.
     * ContainerAnimatorListener starts the fragment's entry animation and later reports
     * visibility.
     */
    private void fadeInCurrentContainer() {
        WeakReference<FrameLayout> container = new WeakReference<>(containers.get(currentContainerIndex));

        if (container.get() == null) {
            return;
        }

        container.get().setVisibility(VISIBLE);

        SlideshowListener fragment = fragments[currentContainerIndex];

        if (fragment == null) {
            return;
        }

        container.get()
                .animate()
                .alpha(1.0f)
                .setDuration(300)
                .setListener(new ContainerAnimatorListener(this, fragment, container))
                .start();
    }


    /**
     * Callers pass an offset of 1 or -1. The move is ignored unless resumed, not animating and the
     * adapter has more than one item. Indices are captured here because the fields change when the
     * move completes. Example with five items and item 0 in slot 1: offset 1 fades in slot 2 (item
     * 1). On end, slot 1 is hidden, the current slot becomes 2 with item 1, item 2 is loaded into
     * slot 0, and item 4, which slot 0 held, is destroyed.
     */
    private void displayItemByOffset(final int offset) {
        Log2.debug(TAG, "[displayItemByOffset] offset: %d isResumed: %s isAnimating: %s adapter.getCount(): %s ",
                offset, resumed, animating, adapter != null ? adapter.getCount() : "null");
        if (resumed && !animating) {
            if (adapter != null && adapter.getCount() > 1) {
                final int containerIndex = getContainerIndexByOffset(offset);
                pendingContainer = new WeakReference<>(containers.get(containerIndex));
                final SlideshowListener fragment = fragments[containerIndex];
                final int prevContainerIndex = currentContainerIndex;

                // The slot on the opposite side of the move holds the item that falls out of
                // range; that slot is reused.
                final int direction = offset > 0 ? 1 : -1;
                final int removableItemDirection = direction * -1;
                final int removableItemIndex = getItemIndexByOffset(removableItemDirection);
                final int removableItemContainerIndex = getContainerIndexByOffset(removableItemDirection);

                final WeakReference<FrameLayout> removableItemContainer = new WeakReference<>(containers.get(removableItemContainerIndex));
                // Captured before loadFragment replaces this slot's entry in fragments, so the old
                // fragment can still be destroyed afterwards.
                final WeakReference<Fragment> removableItemView = new WeakReference<>((Fragment) fragments[removableItemContainerIndex]);

                if (pendingContainer.get() == null) return;

                // Set before the animation starts, so a second move within the 300 ms fade is
                // dropped.
                animating = true;
                showContainer(pendingContainer.get());

                pendingContainer
                        .get()
                        .animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // animating is already set when the animation is scheduled, so
                                // further calls are ignored until it ends or is cancelled.
                                animating = true;
                                fragment.onEnd();
                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animator) {
                                // If any weak referent has been collected, the indices are left
                                // unchanged and only the flag is cleared.
                                if (
                                        pendingContainer.get() != null &&
                                                removableItemContainer.get() != null &&
                                                removableItemView.get() != null
                                ) {
                                    // The view's animator keeps its listener, so it is cleared to
                                    // stop later animations on this slot from re-running this
                                    // block.
                                    pendingContainer.get().animate().setListener(null);
                                    // Passes whether this view's alpha is exactly zero.
                                    fragment.onVisibilityChanged(CarouselView.this.getAlpha() == 0);

                                    // hideContainer also calls onHidden on the old slot's
                                    // fragment.
                                    hideContainer(prevContainerIndex);

                                    // update the current container index to be that of the new one
                                    currentContainerIndex = containerIndex;

                                    // update the index based on the offset
                                    currentItemIndex = getItemIndexByOffset(offset);

                                    // notify we selected a given item index
                                    pageChangeCallback.onPageSelected(currentItemIndex);

                                    // After the update this resolves to the same slot as
                                    // removableItemContainer, so the next item is loaded into that
                                    // slot before its old fragment is destroyed.
                                    int nextIndex = getContainerIndexByOffset(direction);
                                    int nextItemIndex = getItemIndexByOffset(direction);


                                    loadFragment(nextItemIndex, nextIndex);

                                    Log2.debug(TAG, "[displayItemByOffset] removableItemContainer.isAttachedToWindow(): %s ",
                                            removableItemContainer.get().isAttachedToWindow());
                                    // Mirrors loadFragment, which only instantiates into attached
                                    // slots.
                                    if (removableItemContainer.get().isAttachedToWindow()) {
                                        adapter.destroyItem(removableItemContainer.get(), removableItemIndex, removableItemView.get());
                                        adapter.finishUpdate(removableItemContainer.get());
                                        Log2.debug(TAG, "[displayItemByOffset] adapter.destroyItem(removableItemContainer, removableItemIndex,removableItemView);");
                                    }

                                    // Keeps the selected tab in step with the new item when a tab
                                    // layout is set.
                                    if (tabLayout != null) {
                                        TabLayout.Tab tabAt = tabLayout.getTabAt(currentItemIndex);
                                        if (tabAt != null) {
                                            tabAt.select();
                                        }
                                    }
                                }
                                animating = false;
                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animator) {
                                Log2.debug(TAG, "[displayItemByOffset] onAnimationCancel");
                                // The indices are not updated, so the carousel stays on the
                                // previous item.
                                animating = false;
                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animator) {
                                Log2.debug(TAG, "[displayItemByOffset] onAnimationRepeat");
                            }
                        });

            }
        }

    }


    /**
     * A single wrap covers the offsets used here: slot 2 plus 1 gives 0, and slot 0 minus 1 gives
     * 2.
     */
    private int getContainerIndexByOffset(int offset) {
        int index = currentContainerIndex + offset;

        if (index < 0) {
            index += 3;
        } else if (index > 2) {
            index -= 3;
        }

        return index;
    }

    /**
     * Wraps once around the adapter count: with five items, item 0 minus 1 gives 4 and item 4 plus
     * 1 gives 0. The adapter must not be empty.
     */
    private int getItemIndexByOffset(int offset) {

        int index = currentItemIndex + offset;
        if (index < 0) {
            index += adapter.getCount();
        } else if (index > adapter.getCount() - 1) {
            index -= adapter.getCount();
        }
        return index;
    }

    /**
     * Returns the slot to the invisible, transparent state a fade-in starts from. The slot must
     * hold a fragment, since onHidden is called on it.
     */
    private void hideContainer(int prevIndex) {
        FrameLayout container = containers.get(prevIndex);
        container.setVisibility(INVISIBLE);
        container.setAlpha(0.0f);
        fragments[prevIndex].onHidden();
    }

    /**
     * Recreates the three slots, fills them around item 0 in slot 1 and fades in the middle one.
     * The timer starts only when this view is not fully transparent. An adapter must be set, since
     * its count is read.
     */
    private void reset() {
        currentItemIndex = 0;
        currentContainerIndex = 1;

        removeContainers();
        addContainers();
        loadVisibleFragments();
        fadeInCurrentContainer();

        if (getAlpha() != 0f) {
            startAutoPagination();
        }

        setupTabs();
    }


    /**
     * showNext already restarts the timer. Restarting again still leaves a single queued post,
     * because startAutoPagination removes the pending one first.
     */
    private void onAutoPaginate() {
        showNext();

        startAutoPagination();
    }


    /**
     * Only slots attached to a window get a fragment; otherwise the slot's array entries keep
     * whatever they held before. finishUpdate follows instantiateItem to complete the adapter
     * transaction.
     */
    private void loadFragment(int itemIndex, int containerIndex) {
        Log2.debug(TAG, "[loadFragment] itemIndex: %s containerIndex: %s ", itemIndex, containerIndex);
        FrameLayout container = containers.get(containerIndex);

        if (container.isAttachedToWindow()) {
            Fragment item = (Fragment) adapter.instantiateItem(container, itemIndex);
            fragments[containerIndex] = (SlideshowListener) item;
            fragmentItemIndices[containerIndex] = itemIndex;
            adapter.finishUpdate(container);
        }


    }


    /**
     * Destroys each slot's fragment using the item index recorded when it was loaded. It is
     * skipped when there is no adapter, the adapter is empty or the slots have not been built.
     */
    public void releaseFragments() {
        Log2.verbose(TAG, "[release] no args");
        if (adapter == null || adapter.getCount() <= 0 || containers.size() != NUM_SLIDES) {
            return;
        }

        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                FrameLayout container = containers.get(i);
                adapter.destroyItem(container, fragmentItemIndices[i], fragments[i]);
            }
        }
    }


    /**
     * Each call pushes the next automatic move a full 10 seconds out, so every manual move
     * restarts the wait.
     */
    public void startAutoPagination() {
        Log2.debug(TAG, "[startAutoPagination] no args");

        stopAutoPagination();

        handler.postDelayed(autoPaginationRunnable, AUTO_PAGINATION_TIME_MILLIS);
    }


    public void stopAutoPagination() {
        Log2.debug(TAG, "[stopAutoPagination] no args");

        handler.removeCallbacks(autoPaginationRunnable);
    }


    /**
     * Left and right trigger a move on every event with that key code, key down and key up alike.
     * An event arriving during the 300 ms fade is dropped but still restarts the timer. Center and
     * A select only on release but consume both events.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (!resumed)
            return super.dispatchKeyEvent(event);

        int action = event.getAction();

        switch (event.getKeyCode()) {

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showNext();
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                showPrevious();
                return true;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_A:
                if (action == KeyEvent.ACTION_UP) {
                    notifyItemSelected();
                }
                return true;
        }

        return super.dispatchKeyEvent(event);
    }


    public CarouselPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (adapter != null && adapter.getCount() > 0) {
            startAutoPagination();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        Log2.verbose(TAG, "[onDetachedFromWindow] no args");
        super.onDetachedFromWindow();
        stopAutoPagination();
        releaseFragments();
    }


    /**
     * The timer is restarted even when the move itself is rejected.
     */
    public void showNext() {
        startAutoPagination();
        displayItemByOffset(1);
    }


    /**
     * Rebuilds the carousel from the given adapter, which must be non-null because reset reads its
     * count.
     */
    public void setAdapter(CarouselPagerAdapter adapter) {
        if (FeatureFlags.isNewCarouselEnabled()) {
            Log2.trace(TAG, "[setAdapter] rejected (new carousel in use)");
        } else {
            Log2.debug(TAG, "[setAdapter] adapter: %s", adapter);
            this.adapter = adapter;
            reset();
        }
    }


    public void setCarouselScrollListener(CarouselScrollListener.OnPageChangeCallback callback) {
        if (FeatureFlags.isNewCarouselEnabled()) {
            Log2.trace(TAG, "[setCarouselScrollListener] rejected (new carousel in use)");
        } else {
            this.pageChangeCallback = callback;
        }
    }


    /**
     * The adapter must already be set. Old fragments are destroyed after the items are updated and
     * before the slots are rebuilt around item 0.
     */
    public void setItems(List<Item> items) {
        if (FeatureFlags.isNewCarouselEnabled()) {
            Log2.trace(TAG, "[setItems] rejected (new carousel in use)");
        } else {
            Log2.debug(TAG, "[setItems] items.size: %s", items.size());

            adapter.updateItems(items);

            releaseFragments();
            reset();
        }
    }


    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void setTabLayout(TabLayout tabLayout) {
        if (FeatureFlags.isNewCarouselEnabled()) {
            Log2.trace(TAG, "[setTabLayout] rejected (new carousel in use)");
        } else {
            this.tabLayout = tabLayout;
        }
    }


    public void showPrevious() {
        startAutoPagination();
        displayItemByOffset(-1);
    }
}
