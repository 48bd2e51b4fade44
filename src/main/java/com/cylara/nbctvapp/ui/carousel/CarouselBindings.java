/*
 * Binds a slideshow section to a CarouselView through data binding. It accepts only valid
 * slideshow sections and writes analytics onto the section and its items. Then, unless the new
 * carousel is enabled, it builds a pager adapter on the first bind or replaces the items on later
 * binds. Analytics are filled in before the flag check, so they are set in both modes.
 */
package com.cylara.nbctvapp.ui.carousel;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.utils.BffSectionUtils;
import com.cylara.lib.android.system.PlatformInfo;
import com.cylara.logic.utils.ListUtils;

import java.util.List;

public class CarouselBindings {

    @BindingAdapter(value = {"slideShowData", "gardatixCoordinator", "pageIndicator",
        "slideItemEventHandler", "carouselPageChangeCallback", "upcomingItemEventHandler"})
    public static void bindSlideshow(final CarouselView carouselView, final Section slideShowSection,
        final GardatixCoordinator gardatixCoordinator, final TabLayout pageIndicator, final
        AdapterEvents<SlideItem> eventHandler,
        final CarouselScrollListener.OnPageChangeCallback carouselPageChangeCallback, final AdapterEvents<UpcomingLiveSlideItem> upcomingLiveSlideItemEventHandler) {
        // Any other section returns with nothing changed, and the cast on the next line depends on
        // this check.
        if (!BffSectionUtils.isSectionSlideshow(slideShowSection)) return;
        SlideshowSection section = (SlideshowSection) slideShowSection;
        if (!BffSectionUtils.isSlideshowSectionValid(section)) return;
        populateAnalytics(section);
        // With the new carousel enabled, only the analytics step runs and the view is left
        // untouched.
        if (PlatformInfo.isNewCarouselEnabled()) return;
        // A missing adapter marks the first bind, so the adapter and its fragment manager are set
        // up only once per view.
        if (carouselView.getAdapter() == null) {
            // The view's context must be a FragmentActivity, otherwise this cast throws
            // ClassCastException.
            FragmentManager supportFragmentManager =
                ((FragmentActivity) carouselView.getContext()).getSupportFragmentManager();
            CarouselPagerAdapter2 adapter =
                new CarouselPagerAdapter2(supportFragmentManager, section.getData().getItems(),
                    gardatixCoordinator, eventHandler,upcomingLiveSlideItemEventHandler);
            carouselView.setTabLayout(pageIndicator);
            carouselView.setCarouselScrollListener(carouselPageChangeCallback);
            carouselView.setAdapter(adapter);
        } else {
            // Later binds pass only the new item list, so the indicator, page callback and event
            // handlers given here are not applied again.
            carouselView.setItems(section.getData().getItems());
        }
    }

    /**
     * Treats the section as the top shelf: content-above count and position index are both 0, and
     * title, shelf type and sponsor come from the shelf analytics.
     */
    private static void populateAnalytics(SlideshowSection slideshowSection) {
        slideshowSection.getAnalyticsData().setContentAboveCount(0);
        slideshowSection.getAnalyticsData().setPositionIndex(0);
        slideshowSection.getAnalyticsData().setTitle(slideshowSection.getShelfAnalytics().getListTitle());
        slideshowSection.getAnalyticsData().setShelfType(slideshowSection.getShelfAnalytics().getShelfType());
        slideshowSection.getAnalyticsData().setSponsorName(slideshowSection.getShelfAnalytics().getSponsorName());
        // Null items are dropped first, so indexes count only real items: for [A, null, B], A gets
        // 0 and B gets 1.
        List<Item> items = ListUtils.filterNonNull(slideshowSection.getData().getItems());

        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // The parent link is what CarouselSlideBinder later reads for the shelf title,
            // position and sponsor name.
            item.getAnalyticsData().setParentAnalyticsData(slideshowSection.getAnalyticsData());
            item.getAnalyticsData().setPositionIndex(i);
        }
    }
}
