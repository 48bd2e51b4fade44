/*
 * Shows adapter slides one at a time, keeping the previous, current and next pages loaded in three
 * stacked frames and wrapping indices around both ends. Swipes and a repeating timer drive two
 * animators on SlidePage progress. The exit animator moves currentItemIndex when it starts and
 * rotates the slots when it ends. The enter animator re-arms the timer when it ends, so timed
 * advances chain on their own. setAdapter must run before any drag, as it builds the slots and
 * plays the first entrance.
 */
package com.cylara.commonui.widgets.carousel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.StyleableResources;
import com.cylara.commonui.ui.adapters.callback.ItemCallback;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.logic.utils.Clock;
import com.cylara.logic.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class Carousel extends FrameLayout {

    private SlidePagerAdapter adapter;
    private SlotPager items;
    /**
     * Set once a move passes 1.5 times the touch slop; release reads it to tell a swipe from a
     * tap.
     */
    private boolean dragging;
    /**
     * Direction of the pending change: recomputed on each move from whether the finger went left,
     * and forced true by autoAdvance. The exit animator reads it to step the index and rotate the
     * slots either way.
     */
    private boolean forward = true;

    public enum SlotPosition {Current, Previous, Next}

    private int paginationDurationSec;
    private int animationDurationMsec;
    /**
     * Starts true and autoAdvance clears it; nothing here sets it back, so it only tells whether a
     * timed advance has happened yet.
     */
    private boolean autoAdvancing = true;
    private boolean suspended = false;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoSlideEnabled = true;
    private Handler autoSlideHandler;
    private Runnable autoSlideRunnable;
    private long lastAutoSlideTime = 0;
    private int autoSlideIntervalMs = 1000;
    private float touchDownX;
    private float dragOffset;
    private int touchSlop;
    private int currentItemIndex;
    private ValueAnimator settleAnimator, advanceAnimator;
    /**
     * True while the enter or exit animator runs; onTouchEvent swallows every event while either
     * is set.
     */
    private boolean settling, advancing;

    public Carousel(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the styled attributes, with defaults of 3 seconds per slide and
     * 800 ms per full animation; the other two leave both at 0 until the setters run.
     */
    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.Carousel);
        this.setPaginationDurationSec(a.getInt(StyleableResources.Carousel_paginationDurationSec, 3));
        this.setAnimationDurationMsec(a.getInt(StyleableResources.Carousel_animationDurationMsec, 800));
    }

    public Carousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * While an enter animation runs, this returns the incoming slot: next when going forward,
     * previous otherwise. The exception is index 0, going forward, before any timed advance, which
     * covers the first entrance from initPages, where the current slot itself is entering.
     */
    private PageSlot getCurrentlyVisibleItem() {
        if (settling && (getCurrentItemIndex() != 0 || !forward || !autoAdvancing)) {
            return forward ? getNextItem() : getPreviousItem();
        } else return getCurrentItem();
    }

    private PageSlot getNextItem() {
        return items.findSlot(SlotPosition.Next);
    }

    /**
     * Wraps past the end: with 5 slides, index 4 gives 0; with one slide it gives 0 again, so
     * every slot holds the same item.
     */
    private int getNextItemIndex() {
        if (currentItemIndex == adapter.getCount() - 1)
            return 0;
        else return currentItemIndex + 1;
    }

    private PageSlot getPreviousItem() {
        return items.findSlot(SlotPosition.Previous);
    }

    /**
     * Wraps past the start: with 5 slides, index 0 gives 4.
     */
    private int getPreviousItemIndex() {
        if (currentItemIndex == 0)
            return adapter.getCount() - 1;
        else return currentItemIndex - 1;
    }

    public SlidePagerAdapter getAdapter() {
        return this.adapter;
    }

    public PageSlot getCurrentItem() {
        if (this.items != null) return this.items.findSlot(SlotPosition.Current);
        return null;
    }

    public int getCurrentItemIndex() {
        return this.currentItemIndex;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Returning true on every down sends each gesture to this view's onTouchEvent rather than
        // to the slide views inside it.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return dragging;
            default:
                break;
        }

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The exact-class check sends any other state straight to the superclass; the restored
        // index only reaches the pages when setAdapter next builds the slots.
        if (state != null && state.getClass().equals(CarouselState.class)) {
            CarouselState ss = (CarouselState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            this.currentItemIndex = ss.currentIndex;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CarouselState ss = new CarouselState(superState);
        ss.currentIndex = this.currentItemIndex;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (settling || advancing) return true; //consume touches while animating
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Edge touches are refused: the assignment evaluates to false, so this view does
                // not take the gesture.
                if (event.getEdgeFlags() != 0) return dragging = false;
                touchDownX = MotionEventCompat.getX(event, MotionEventCompat.getActionIndex(event));
                MotionEventCompat.getPointerId(event, 0);
                // Pausing the timer on touch also makes a running enter animation skip onEnterEnd
                // and re-arming when it ends.
                stopAutoSlide();
                return true;
            case MotionEvent.ACTION_MOVE: {
                final float dx = horizontalDistance(event);
                // Forward means the finger moved left of where it went down.
                forward = (MotionEventCompat.getX(event, 0) - touchDownX) < 0;

                // With a window touch slop of 16 px, a drag starts past 24 px; the parent is then
                // barred from intercepting the gesture.
                if (dx > (touchSlop * 1.5)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    // On a 1080 px wide view a 270 px move gives dragOffset 0.25.
                    applyDragProgress((dragOffset = (dx / getWidth())), forward);
                } else dragging = false;

                if (dragging) return true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    dragging = false;
                    if (getCurrentItem() != null) {
                        startAutoSlide();
                        // A forward swipe finishes from the dragged point to 1. A backward one
                        // passes 1 - dragOffset, the same flipped value applyDragProgress used, as
                        // the start for settleDrag.
                        if (forward) {
                            finishSwipeForward();
                        } else
                            settleDrag(1 - dragOffset);
                    }
                    return true;
                } else {
                    // A release without a drag counts as a tap on the current slide, and as a
                    // click for the slide event handler, as the D-pad's select is.
                    PageSlot currentItem = getCurrentItem();
                    startAutoSlide();
                    if (currentItem != null && currentItem.getPage() != null)
                        currentItem.getPage().onSlideClicked();
                    performClick();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                final float dx = horizontalDistance(event);
                startAutoSlide();
                // A cancel uses the plain touch slop instead of 1.5 times it, and passes
                // dragOffset to settleDrag unflipped.
                if (getCurrentItem() != null && dx > touchSlop) {
                    if (forward) {
                        finishSwipeForward();
                    } else {
                        settleDrag(dragOffset);
                    }
                    return true;
                }

                break;
            }
        }

        return false;
    }

    /**
     * A null or empty adapter is stored but the old slots stay. Otherwise the old pages are
     * destroyed, a new SlotPager adds its three frames, an out-of-range index is reset and the
     * first entrance plays.
     */
    public void setAdapter(SlidePagerAdapter adapter) {
        this.adapter = adapter;

        if (this.adapter != null && this.adapter.getCount() > 0) {
            if (this.items != null) this.items.releaseAll();
            this.items = new SlotPager(this.adapter, this);
            clampCurrentIndex();
            initPages();
        }
    }

    public void setAnimationDurationMsec(Integer msec) {
        animationDurationMsec = msec;
    }

    public void setCarouselVisibility(boolean visible) {
    }

    public void setCurrentItemVisibility(boolean visible) {
        PageSlot item = getCurrentlyVisibleItem();
        if (item != null && item.getPage() != null) {
            if (visible)
                item.getPage().onShown();
            else
                item.getPage().onHidden();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setPaginationDurationSec(Integer sec) {
        paginationDurationSec = sec;
    }

    /**
     * The listener fires through performClick after a tap; it passes the current slide's item only
     * when the slot, its page and the item all exist.
     */
    public void setSlideEventHandler(final ItemCallback<SlideItem> callback) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCurrentContent()) callback.onItemClicked(getCurrentItem().getPage().getSlideItem());
            }
        });
    }

    /**
     * When throttled, an advance needs more than 1000 ms since the last one: last at 10000 and now
     * 10800 gives 800, so none happens.
     */
    private boolean canAutoSlide() {
        if (!SettingsStore.getInstance().isAutoSlideThrottled()) return true;
        else return (Clock.now().getTime() - lastAutoSlideTime) > autoSlideIntervalMs;
    }

    /**
     * A restored index past the end goes back to 0: saved 6 with 4 slides gives 0.
     */
    private void clampCurrentIndex() {
        if (currentItemIndex >= adapter.getCount())
            currentItemIndex = 0;
    }

    /**
     * Both animators run from the dragged fraction to 1: the next page finishes entering and the
     * current one finishes exiting, and that exit's end rotates the slots forward. At 800 ms and
     * dragOffset 0.25, each takes 600 ms.
     */
    private void finishSwipeForward() {
        animateBackward(getNextItem().getPage(), dragOffset, 1.0f);

        animateForward(getCurrentItem().getPage(), dragOffset, 1.0f);
    }

    private boolean hasCurrentContent() {
        return getCurrentItem() == null ? false : getCurrentItem().getPage() != null && getCurrentItem().getPage().getSlideItem() != null;
    }

    /**
     * Loads the three slots around currentItemIndex, then plays the current page's entrance from 0
     * to 1, waiting for a layout pass if its view has no width yet.
     */
    private void initPages() {

        touchSlop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
        items.loadSlot(getPreviousItemIndex(), SlotPosition.Previous);
        final PageSlot currentSlot = items.loadSlot(currentItemIndex, SlotPosition.Current);
        items.loadSlot(getNextItemIndex(), SlotPosition.Next);
        // Closes the batch of instantiateItem calls made by the three loadSlot calls above.
        adapter.finishUpdate(this);

        if (currentSlot.getPage().getView() != null) {
            if (currentSlot.getPage().getView().getWidth() > 0) {
                animateBackward(currentSlot.getPage());
            } else if (currentSlot.getPage().getView() != null) {
                currentSlot.getPage().getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (currentSlot.getPage() != null && currentSlot.getPage().getView() != null) {
                            // The listener removes itself first so the entrance plays once, not on
                            // every later layout.
                            currentSlot.getPage().getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            animateBackward(currentSlot.getPage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Both shifts run after the exit animator has already moved currentItemIndex, so the freshly
     * loaded slot lies one step beyond the new current index.
     */
    private void scrollForward() {
        items.shiftForward(getNextItemIndex());
    }

    private void scrollBackward() {
        items.shiftBackward(getPreviousItemIndex());
    }

    public void stopAutoSlide() {
        autoSlideEnabled = false;
        if (autoSlideHandler != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }

    /**
     * Both pages run from progress down to 0. Since forward is false, the exit animator's
     * listeners then step the index back and rotate the slots backward.
     */
    private void settleDrag(float progress) {
        // Repaginates between slides.
        animateBackward(getCurrentItem().getPage(), progress, 0f);
        animateForward(getPreviousItem().getPage(), progress, 0f);
    }

    private float horizontalDistance(MotionEvent event) {
        return Math.abs(MotionEventCompat.getX(event, 0) - touchDownX);
    }

    /**
     * Backward drags flip the fraction: dragOffset 0.25 sets the previous page's exit and the
     * current page's enter progress to 0.75. Forward sets the next page's enter and the current
     * page's exit to 0.25.
     */
    private void applyDragProgress(float dragOffset, boolean forward) {
        if (!forward) dragOffset = 1 - dragOffset;
        if (forward) {
            getNextItem().getPage().setEnterProgress(dragOffset);
            getCurrentItem().getPage().setExitProgress(dragOffset);
        } else {
            getPreviousItem().getPage().setExitProgress(dragOffset);
            getCurrentItem().getPage().setEnterProgress(dragOffset);
        }
    }

    private void animateForward(SlidePage item) {
        animateForward(item, 0f, 1f);
    }

    /**
     * Drives the page's exit progress. Duration scales with the span run, so a partial run is
     * shorter. Each call replaces advanceAnimator, which keeps only the latest.
     */
    private void animateForward(final SlidePage page, float from, float to) {
        advanceAnimator = ValueAnimator.ofFloat(from, to);
        advanceAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        advanceAnimator.setDuration((int) (animationDurationMsec * Math.abs(to - from)));
        advanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                if (page != null) page.setExitProgress(progress);
            }
        });
        advanceAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                advancing = true;
                if (page != null) page.onExitStart();
                // The index moves when the animation starts and is reported through
                // onPageScrolled; onPageSelected follows only after the slots rotate at the end.
                if (forward) currentItemIndex = getNextItemIndex();
                else currentItemIndex = getPreviousItemIndex();

                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled(
                            currentItemIndex,
                            0f, 0);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                advancing = false;
                if (suspended) return;
                page.onExitEnd();
                if (forward) scrollForward();
                else scrollBackward();

                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    pageChangeListener.onPageSelected(currentItemIndex);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                advancing = false;
                // A cancel jumps the page to full exit progress without moving the slots, though
                // the index has already changed.
                if (page != null) page.setExitProgress(1f);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        advanceAnimator.start();
    }

    private void animateBackward(SlidePage item) {
        animateBackward(item, 0f, 1f);
    }

    /**
     * Drives the page's enter progress, with the same duration scaling and field replacement as
     * animateForward.
     */
    private void animateBackward(final SlidePage page, float from, float to) {
        settleAnimator = ValueAnimator.ofFloat(from, to);
        settleAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        settleAnimator.setDuration((int) (animationDurationMsec * Math.abs(to - from)));

        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                if (page != null) page.setEnterProgress(progress);
            }
        });
        settleAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                settling = true;
                if (page != null) page.onEnterStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                settling = false;
                // Stopping the timer during the animation keeps onEnterEnd and the next timed
                // advance from running.
                if (suspended || !autoSlideEnabled) return;
                page.onEnterEnd();
                startAutoSlide();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                settling = false;
                // A cancel jumps straight to full entry and does not re-arm the timer.
                if (page != null) page.setEnterProgress(1f);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        settleAnimator.start();
    }

    /**
     * Cancels any pending tick, then posts a fresh one on a new Handler bound to the calling
     * thread's looper. With 3 seconds per slide, the tick comes after 3000 ms, and it advances
     * only if auto slide is still on.
     */
    public void startAutoSlide() {
        autoSlideEnabled = true;

        if (autoSlideHandler != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }

        autoSlideHandler = new Handler();
        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                if (adapter != null && autoSlideEnabled) autoAdvance();
            }
        };

        autoSlideHandler.postDelayed(autoSlideRunnable, paginationDurationSec * 1000);
    }

    /**
     * Runs the current page's exit and the next page's entrance together. The exit's end rotates
     * the slots and the entrance's end re-arms the timer, so advances repeat. A throttled call
     * does nothing.
     */
    public void autoAdvance() {
        if (items != null && canAutoSlide()) {
            forward = true;
            autoAdvancing = false;
            lastAutoSlideTime = Clock.now().getTime();
            animateForward(items.findSlot(SlotPosition.Current).getPage());
            animateBackward(items.findSlot(SlotPosition.Next).getPage());
        }
    }

    /**
     * Holds at most one PageSlot per position, found by linear search, plus three frames added to
     * the carousel. Frames keep fixed position tags; shifts relabel the slots, and loadSlot moves
     * a relabelled slot into the frame for its new position.
     */
    private class SlotPager extends ArrayList<PageSlot> {

        private SlidePagerAdapter pagerAdapter;
        private ViewGroup container;
        private List<FrameLayout> slotLayouts = new ArrayList<>(3);
        private boolean needsRefresh;

        public SlotPager(SlidePagerAdapter adapter, ViewGroup container) {
            this.pagerAdapter = adapter;
            this.container = container;
            addLayouts();
        }

        private FrameLayout findLayout(SlotPosition slotPosition) {
            for (FrameLayout frameLayout : slotLayouts) {
                if (frameLayout.getTag().equals(slotPosition))
                    return frameLayout;
            }
            return null;
        }

        private FrameLayout createLayout(int id) {
            FrameLayout frameLayout = new FrameLayout(container.getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            frameLayout.setId(id);
            return frameLayout;
        }

        /**
         * Asks the adapter for the page at index inside that position's frame, then reuses the
         * slot already at that position or adds a new one.
         */
        public PageSlot loadSlot(int index, SlotPosition position) {
            FrameLayout frameLayout = findLayout(position);
            PageSlot slot = findSlot(position);

            SlidePage slidePage = (SlidePage) pagerAdapter.instantiateItem(frameLayout, index);
            slidePage.setNeedsRefresh(this.needsRefresh);

            if (slot == null)
                add(slot = new PageSlot(slidePage, frameLayout, position, index));
            else slot.update(slidePage, frameLayout, position, index);

            return slot;
        }

        public PageSlot findSlot(SlotPosition position) {
            for (PageSlot pageSlot : this) {
                if (pageSlot.getPosition() == position)
                    return pageSlot;
            }
            return null;
        }

        /**
         * The current frame is added last so it draws above the other two.
         */
        private void addLayouts() {
            FrameLayout leftFrame = createLayout(1010001011);
            leftFrame.setTag(SlotPosition.Previous);
            container.addView(leftFrame);
            slotLayouts.add(leftFrame);

            FrameLayout rightFrame = createLayout(1010001013);
            rightFrame.setTag(SlotPosition.Next);
            container.addView(rightFrame);
            slotLayouts.add(rightFrame);

            FrameLayout currentFrame = createLayout(1010001012);
            currentFrame.setTag(SlotPosition.Current);
            container.addView(currentFrame);
            slotLayouts.add(currentFrame);
        }

        /**
         * Mirror of shiftForward: the next page is destroyed, previous becomes current, current
         * becomes next, and the old next slot is refilled as previous with newLeftIndex.
         */
        public void shiftBackward(int newLeftIndex) {
            items.releaseSlot(SlotPosition.Next);

            PageSlot leftPage = findSlot(SlotPosition.Previous);
            PageSlot centerPage = findSlot(SlotPosition.Current);
            PageSlot rightPage = findSlot(SlotPosition.Next);

            leftPage.setPosition(SlotPosition.Current);
            centerPage.setPosition(SlotPosition.Next);
            rightPage.setPosition(SlotPosition.Previous);

            items.loadSlot(newLeftIndex, SlotPosition.Previous);

            pagerAdapter.finishUpdate(this.container);
        }

        /**
         * The slot keeps its index and frame after the page is cleared; a later loadSlot
         * overwrites them.
         */
        public void releaseSlot(SlotPosition position) {
            PageSlot slot = findSlot(position);
            SlidePage page = slot.getPage();
            slot.setPage(null);
            pagerAdapter.destroyItem(slot.container, slot.getIndex(), page);
        }

        /**
         * Destroys every page and drops the adapter; setAdapter replaces this pager right after
         * calling it.
         */
        public void releaseAll() {
            if (pagerAdapter != null) {
                for (PageSlot slot : items) {
                    pagerAdapter.destroyItem(slot.container, slot.getIndex(), slot.getPage());
                    slot.container = null;
                    slot.setPage(null);
                }
                pagerAdapter = null;
            }
        }

        /**
         * With 5 slides at index 3, the slots hold 2, 3 and 4. The exit animator has already moved
         * the index to 4, so page 2 is destroyed and the slots become 3, 4 and 0.
         */
        public void shiftForward(int newRightIndex) {
            items.releaseSlot(SlotPosition.Previous);

            PageSlot leftPage = findSlot(SlotPosition.Previous);
            PageSlot centerPage = findSlot(SlotPosition.Current);
            PageSlot rightPage = findSlot(SlotPosition.Next);

            leftPage.setPosition(SlotPosition.Next);
            centerPage.setPosition(SlotPosition.Previous);
            rightPage.setPosition(SlotPosition.Current);

            items.loadSlot(newRightIndex, SlotPosition.Next);

            pagerAdapter.finishUpdate(this.container);
        }
    }

    /**
     * setPosition only relabels the slot; the page learns its position through update, which needs
     * a non-null page.
     */
    public class PageSlot {
        private ViewGroup container;
        private SlidePage page;
        private SlotPosition position;
        private int index;

        public PageSlot(SlidePage page, ViewGroup container, SlotPosition position, int index) {
            update(page, container, position, index);
        }

        public SlidePage getPage() {
            return this.page;
        }

        public SlotPosition getPosition() {
            return position;
        }

        public void setPosition(SlotPosition position) {
            this.position = position;
        }

        public void setPage(SlidePage page) {
            this.page = page;
        }

        public int getIndex() {
            return this.index;
        }

        public void update(SlidePage page, ViewGroup container, SlotPosition position, int index) {
            this.position = position;
            this.page = page;
            this.container = container;
            this.index = index;
            page.setSlotPosition(position);
        }
    }

    /**
     * The index is read back in the same order it was written, after the superclass state.
     */
    private static class CarouselState extends BaseSavedState {

        public int currentIndex = 0;

        public CarouselState(Parcelable source) {
            super(source);
        }

        public CarouselState(Parcel source) {
            super(source);
            currentIndex = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentIndex);
        }

        public static final Creator<CarouselState> CREATOR = new Creator<CarouselState>() {
            @Override
            public CarouselState createFromParcel(Parcel in) {
                return new CarouselState(in);
            }

            @Override
            public CarouselState[] newArray(int size) {
                return new CarouselState[size];
            }
        };
    }
}
