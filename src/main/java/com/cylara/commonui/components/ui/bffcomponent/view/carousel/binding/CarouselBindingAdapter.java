/*
 * Data-binding adapters that render a slideshow section in a CarouselRecyclerView and keep its
 * looping, auto-advance and focus in step. bindSlideshowSection builds the ItemAdapter2, indicator
 * decoration and scroll listener only while the view has no adapter. Later binds just refresh the
 * items, the scroll trackers and the coordinator. The lead item adapter and the page indicator
 * decoration are static and shared by every carousel, while each view gets its own upcoming-live
 * adapter, held in a weak map. The accessibility and animation adapters toggle looping, and
 * bindCarouselCurrentPosition jumps to a page and reschedules auto-advance.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation3.NoOpScaleCallback;
import app.config5.ListUtils;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.LoopingPageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselOnItemSelectionImpl;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.home.adapter.SydaRoCarouselTypeAdapter;
import com.cylara.commonui.components.ui.home.adapter.SydaRoCarouselUpcomingTypeAdapter;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.utils.BffSectionUtils;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import events.EventHandler;
import adapters.ItemAdapter2;

import gardatix.coordinator.Coordinator;

/**
 * This class executes the binding logic for the UI-Carousel.
 * The class creates the leadCarouselAdapter and pageIndicatorDecoration once.
 * Carousel rendering have the conditional logic depending on intermediate variable values.
 */
public class CarouselBindingAdapter {
    /**
     * One instance serves all carousels, and applyIndicatorStyle changes its alignment and offsets
     * in place, so the latest first bind's style applies to every carousel that uses it.
     */
    private static LoopingPageIndicatorDecoration pageIndicatorDecoration = new LoopingPageIndicatorDecoration();
    /**
     * Shared by all carousels; each bind overwrites its scroll pages and coordinator with that
     * bind's values.
     */
    private static SydaRoCarouselTypeAdapter leadCarouselAdapter = new SydaRoCarouselTypeAdapter();
    /**
     * Holds the upcoming adapter made at the most recent first bind; it is used only when a view
     * has no entry in upcomingAdapters.
     */
    private static SydaRoCarouselUpcomingTypeAdapter upcomingLeadCarouselAdapter;
    /**
     * Weak keys let a carousel's entry be dropped once the view is no longer referenced elsewhere.
     */
    private static final Map<CarouselRecyclerView, SydaRoCarouselUpcomingTypeAdapter> upcomingAdapters = new WeakHashMap<>();

    @BindingAdapter(requireAll = false,
            value = {
                    "slideShowSection",
                    "slideItemEventHandler",
                    "carouselPageChangeCallback",
                    "pageIndicatorPosition",
                    "scrollPageData",
                    "pageIndicatorBottomMargin",
                    "pageIndicatorLeftMargin",
                    "gardatixCoordinator",
                    "upcomingLiveSlideItemEventHandler"
            }
    )
    public static void bindSlideshowSection(
            CarouselRecyclerView recyclerView,
            BffSection bffSection,
            EventHandler<Item> eventHandler,
            CarouselScrollListener.OnPageChangeCallback onPageChangeCallback,
            PageIndicatorDecoration.IndicatorAlignment indicatorAlignment,
            List<CarouselScrollPageData> scrollPageTrackers,
            Float bottomMargin,
            Float horizontalOffset,
            Coordinator coordinator,
            EventHandler<UpcomingLiveSlideItem> upcomingLiveSlideEventHandler) {

        // Returns without touching the view when the section isn't a slideshow, so any earlier
        // adapter and items stay as they were.
        if (!BffSectionUtils.isSectionSlideshow(bffSection))
            return;

        SlideshowSection slideshowSection = (SlideshowSection) bffSection;

        if (!BffSectionUtils.isSlideshowSectionValid(slideshowSection))
            return;

        // Analytics are set on every bind, before the adapter is built, and item positions follow
        // the order of the non-null items.
        prepareAnalytics(slideshowSection);


        ItemAdapter2<Item> adapter = (ItemAdapter2) recyclerView.getAdapter();


        // A null adapter marks this view's first bind, so everything in this block is created once
        // per view.
        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            adapter.setScaleCallback(new NoOpScaleCallback());

            // The upcoming-live event handler is taken only here; later binds with a different
            // handler don't reach this adapter.
            upcomingLeadCarouselAdapter = new SydaRoCarouselUpcomingTypeAdapter(upcomingLiveSlideEventHandler);
            upcomingAdapters.put(recyclerView, upcomingLeadCarouselAdapter);


            adapter.addItemType(leadCarouselAdapter);
            adapter.addItemType(upcomingLeadCarouselAdapter);
            adapter.setEventHandler(eventHandler);

            // This changes the shared decoration, so it also restyles the indicator of carousels
            // that are already bound.
            applyIndicatorStyle(indicatorAlignment, bottomMargin, horizontalOffset);
            recyclerView.addItemDecoration(pageIndicatorDecoration);
            recyclerView.setAdapter(adapter);


            // The listener's page count comes from the non-null items at first bind. Later binds
            // don't update it, even if the item count changes.
            CarouselScrollListener scrollListener = new CarouselScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(),
                    ListUtils.filterNonNull(slideshowSection.getData().getItems()).size());
            scrollListener.setOnPageChangeCallback(onPageChangeCallback);
            scrollListener.setOnItemSelectionListener(new CarouselOnItemSelectionImpl());
            // On each scroll event, applyScrollEffects fades and shifts the page being settled.
            scrollListener.setOnPageScrollCallback(trackers -> applyScrollEffects(trackers));
            recyclerView.addOnScrollListener(scrollListener);
        }
        // Runs on every bind, including the first, so the shared lead adapter points at this
        // bind's trackers and coordinator.
        leadCarouselAdapter.setScrollPages(scrollPageTrackers);
        leadCarouselAdapter.setCallback(coordinator);

        // This uses the upcoming adapter created at this view's first bind, falling back to the
        // static one.
        SydaRoCarouselUpcomingTypeAdapter upcomingAdapter = upcomingAdapters.get(recyclerView);
        if (upcomingAdapter == null) {
            upcomingAdapter = upcomingLeadCarouselAdapter;
        }
        upcomingAdapter.setScrollPages(scrollPageTrackers);
        upcomingAdapter.setCallback(coordinator);

        // Looping is copied from the view on each bind, so an earlier accessibility or animation
        // binding takes effect here.
        adapter.setLoopingEnabled(recyclerView.isLoopingEnabled());
        adapter.setItems(ListUtils.filterNonNull(slideshowSection.getData().getItems()));
        adapter.notifyDataSetChanged();

        recyclerView.restartAutoLoop(10L);
    }

    @BindingAdapter(value = {"accessibilityEnabled"})
    public static void bindAccessibilityEnabled(
            CarouselRecyclerView recyclerView,
            boolean accessibilityEnabled
    ) {
        // Accessibility on switches both looping and auto-advance off; accessibility off switches
        // both on.
        recyclerView.setAutoLoopingEnabled(!accessibilityEnabled);
        recyclerView.setLoopingEnabled(!accessibilityEnabled);

        ItemAdapter2<Item> adapter = (ItemAdapter2) recyclerView.getAdapter();

        // Before the first slideshow bind there is no adapter, so the flags stay only on the view
        // until bindSlideshowSection copies looping over.
        if (adapter != null) {
            adapter.setLoopingEnabled(recyclerView.isLoopingEnabled());
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = {"carouselShouldAnimate"})
    public static void bindCarouselShouldAnimate(
            CarouselRecyclerView recyclerView,
            boolean shouldAnimate
    ) {
        // Unlike bindAccessibilityEnabled, this doesn't push the looping flag into an existing
        // adapter; the next slideshow bind does that.
        recyclerView.setAutoLoopingEnabled(shouldAnimate);
        recyclerView.setLoopingEnabled(shouldAnimate);
    }

    @BindingAdapter(requireAll = false, value = {"carouselCurrentPosition", "keyboardSupported"})
    public static void bindCarouselCurrentPosition(CarouselRecyclerView recyclerView, int position, boolean keyBoardEnabled) {
        boolean enableAutoLoop = recyclerView.isLoopingEnabled();
        ItemAdapter2<Item> adapter = (ItemAdapter2) recyclerView.getAdapter();
        // A position of -1 is ignored, and so is any call made before the adapter exists.
        if (adapter != null && position != -1) {
            recyclerView.cancelAutoLoop();
            // Positions of 0 or below are remapped only when looping is on; otherwise every
            // position is set as given.
            if (enableAutoLoop || position > 0) {
                // Example: with 5 real items, position 0 gives 5 * 10 - 0 = 50, and position -2
                // gives 52.
                if (position <= 0) {
                    // Map a non-positive position into the looping range of the adapter
                    position = adapter.getRealItemCount() * 10 - position;
                }

                // A target at or past the adapter's item count falls back to page 0.
                if (position >= adapter.getItemCount()) {
                    recyclerView.setCurrentItem(0, false);
                } else {
                    recyclerView.setCurrentItem(position, false);
                }

            } else {
                recyclerView.setCurrentItem(position, false);
            }
            // Focus moves only when the carousel already has focus and keyboard support is on.
            focusCurrentItem(recyclerView, keyBoardEnabled);
            // Auto-advance was cancelled above, so it has to be scheduled again after the jump.
            recyclerView.scheduleAutoLoop(10L);
        }
    }

    private static void applyIndicatorStyle(PageIndicatorDecoration.IndicatorAlignment indicatorAlignment,
                                            Float bottomMargin,
                                            Float leftOffset) {

        // Only CENTER, LEFT or RIGHT are applied; any other alignment keeps the decoration's
        // current one.
        if (indicatorAlignment.equals(PageIndicatorDecoration.IndicatorAlignment.CENTER)
                || indicatorAlignment.equals(PageIndicatorDecoration.IndicatorAlignment.LEFT)
                || indicatorAlignment.equals(PageIndicatorDecoration.IndicatorAlignment.RIGHT)) {
            pageIndicatorDecoration.setAlignment(indicatorAlignment);
        }

        // Null margins, as from an unset attribute, keep the offset already on the shared
        // decoration.
        if (bottomMargin != null) {
            pageIndicatorDecoration.setBottomOffset(bottomMargin);
        }

        if (leftOffset != null) {
            pageIndicatorDecoration.setHorizontalOffset(leftOffset);
        }

    }

    public static void focusCurrentItem(CarouselRecyclerView carouselRecyclerView, boolean keyBoardEnabled) {
        if (carouselRecyclerView.hasFocus() && keyBoardEnabled) {
            // If the current item's holder isn't laid out yet, nothing gets focus.
            RecyclerView.ViewHolder vh = carouselRecyclerView.findViewHolderForAdapterPosition(carouselRecyclerView.getCurrentItem());
            if (vh != null) {
                // Touch-mode focusability is turned on just for the requestFocus call and off
                // again right after it.
                vh.itemView.setFocusableInTouchMode(true);
                vh.itemView.requestFocus();
                vh.itemView.setFocusableInTouchMode(false);
            }
        }
    }

    private static void applyScrollEffects(List<CarouselScrollPageData> tracker) {
        for (CarouselScrollPageData pageTracker : tracker) {
            // Only a tracker whose adapter position matches its page index is styled.
            if (pageTracker.getAdapterPosition() == pageTracker.getPageIndex()) {
                int pageWidth = pageTracker.getPageView().getMeasuredWidth();
                // Opacity falls in a straight line with the settle distance: a 1000 px page that
                // is 250 px from settling gives (1000 - 250) / 1000 = 0.75.
                float scrollPercentage = (float) (pageWidth - Math.abs(pageTracker.getSettleDistancePixels())) / pageWidth * 1f;

                pageTracker.getPageView().setAlpha(scrollPercentage);
                // In that example the hero image shifts 100 * 0.25 = 25 px, and the content
                // container shifts 360 * 0.25 = 90 px and also fades to 0.75.
                View heroImage = pageTracker.getPageView().findViewById(ResourceIds.heroImage);
                if (heroImage != null)
                    heroImage.setTranslationX(100 * (1 - scrollPercentage));

                View contentContainerView = pageTracker.getPageView().findViewById(ResourceIds.contentContainer);
                if (contentContainerView != null) {
                    contentContainerView.setTranslationX(360 * (1 - scrollPercentage));
                    contentContainerView.setAlpha(scrollPercentage);
                }
            }
        }
    }

    /**
     * Set the analytics for slideshow section.
     * @param slideshowSection Source of data to render carousel UI
     */
    private static void prepareAnalytics(SlideshowSection slideshowSection) {
        // The slideshow is recorded as the top shelf, with no content above it and position 0.
        slideshowSection.getAnalyticsData().setContentAboveCount(0);
        slideshowSection.getAnalyticsData().setPositionIndex(0);
        slideshowSection.getAnalyticsData().setTitle(slideshowSection.getShelfAnalytics().getListTitle());
        slideshowSection.getAnalyticsData().setShelfType(slideshowSection.getShelfAnalytics().getShelfType());
        slideshowSection.getAnalyticsData().setSponsorName(slideshowSection.getShelfAnalytics().getSponsorName());


        List<Item> items = ListUtils.filterNonNull(slideshowSection.getData().getItems());
        // Positions follow the filtered list, so null items leave no gap: items [a, null, b] give
        // a position 0 and b position 1.
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            item.getAnalyticsData().setParentAnalyticsData(slideshowSection.getAnalyticsData());
            item.getAnalyticsData().setPositionIndex(i);
        }
    }
}
