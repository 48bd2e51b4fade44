/*
 * A data-binding adapter that renders a slideshow section as a looping hero-image carousel.
 * bindHeroImageSlideshow builds the ItemAdapter2 and the scroll listener only while the view has
 * no adapter. On every bind it refreshes the items and points the two shared static item-type
 * adapters at that bind's scroll trackers and coordinator. Unlike CarouselBindingAdapter, it sets
 * no analytics, indicator decoration or scroll effects.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config5.ListUtils;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselOnItemSelectionImpl;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.home.adapter.SydaRoHeroImageTypeAdapter;
import com.cylara.commonui.components.ui.home.adapter.SydaRoHeroImageUpcomingTypeAdapter;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.utils.BffSectionUtils;

import java.util.List;

import events.EventHandler;
import adapters.ItemAdapter2;

import gardatix.coordinator.Coordinator;

/**
 * This class executes the binding logic for the UI-Carousel.
 * The class creates the heroImageAdapter once.
 * Carousel rendering have the conditional logic depending on intermediate variable values.
 */
public class CarouselHeroImageBindingAdapter {
    /**
     * Static, so every hero carousel shares this instance, and with it the most recent bind's
     * pages and listener.
     */
    private static SydaRoHeroImageTypeAdapter heroImageAdapter = new SydaRoHeroImageTypeAdapter();
    /**
     * Also shared by all hero carousels; it is created once, with no constructor arguments.
     */
    private static SydaRoHeroImageUpcomingTypeAdapter upcomingHeroImageAdapter = new SydaRoHeroImageUpcomingTypeAdapter();

    @BindingAdapter(requireAll = false,
            value = {
                    "slideShowSectionSydaRoHeroImage",
                    "slideItemEventHandlerSydaRoHeroImage",
                    "carouselPageChangeCallbackSydaRoHeroImage",
                    "scrollPageDataSydaRoHeroImage",
                    "gardatixCoordinatorSydaRoHeroImage",
                    "upcomingLiveSlideItemEventHandler"
            }
    )
    public static void bindHeroImageSlideshow(
            CarouselRecyclerView recyclerView,
            BffSection bffSection,
            EventHandler<Item> eventHandler,
            CarouselScrollListener.OnPageChangeCallback onPageChangeCallback,
            List<CarouselScrollPageData> scrollPageTrackers,
            Coordinator coordinator,
            EventHandler<UpcomingLiveSlideItem> upcomingLiveSlideItemEventHandler) {

        // A non-slideshow or invalid section returns early and leaves the view's current adapter
        // and items untouched.
        if (!BffSectionUtils.isSectionSlideshow(bffSection))
            return;

        SlideshowSection slideshowSection = (SlideshowSection) bffSection;
        if (!BffSectionUtils.isSlideshowSectionValid(slideshowSection))
            return;

        ItemAdapter2<Item> adapter = (ItemAdapter2) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            // Looping is always on here and is never read from the view, unlike in the lead
            // carousel.
            adapter.setLoopingEnabled(true);
            adapter.addItemType(heroImageAdapter);
            adapter.addItemType(upcomingHeroImageAdapter);
            adapter.setEventHandler(eventHandler);
            recyclerView.setAdapter(adapter);


            // The listener's page count is fixed at first bind from the raw item list size; later
            // binds never update it.
            CarouselScrollListener scrollListener = new CarouselScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(),
                    slideshowSection.getData().getItems().size());
            scrollListener.setOnPageChangeCallback(onPageChangeCallback);
            scrollListener.setOnItemSelectionListener(new CarouselOnItemSelectionImpl());
            recyclerView.addOnScrollListener(scrollListener);
        }

        // Runs on every bind, and because both adapters are shared, the latest bind's trackers and
        // coordinator apply to all hero carousels.
        heroImageAdapter.setPages(scrollPageTrackers);
        heroImageAdapter.setCarouselListener(coordinator);

        upcomingHeroImageAdapter.setScrollPages(scrollPageTrackers);
        upcomingHeroImageAdapter.setCallback(coordinator);

        // Null items are dropped before display, so the adapter only sees real slides.
        adapter.setItems(ListUtils.filterNonNull(slideshowSection.getData().getItems()));
        adapter.notifyDataSetChanged();

        // Auto-advance restarts after each rebind of the items.
        recyclerView.restartAutoLoop(10L);
    }
}
