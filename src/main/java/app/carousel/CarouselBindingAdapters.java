/*
 * Data-binding adapter that fills a carousel pager from a backend slideshow section. It checks the
 * section type and validity, then prepares analytics for the section and its items. Unless the new
 * carousel flag is on, it builds a fragment pager adapter on the first bind, or puts the new items
 * into the existing adapter on later binds.
 */
package app.carousel;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.utils.BffSectionUtils;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.ui.carousel.CarouselPagerAdapter;

import java.util.List;

import app.config5.ListUtils;
import app.feature.FeatureFlags;
import events.EventHandler;
import gardatix.coordinator.Coordinator;

public class CarouselBindingAdapters {

    /**
     * requireAll defaults to true, so the adapter applies only when all six attributes are set.
     */
    @BindingAdapter({"slideShowData",
            "gardatixCoordinator",
            "pageIndicator",
            "slideItemEventHandler",
            "carouselPageChangeCallback",
            "upcomingItemEventHandler",})
    public static void bindSlideshow(CarouselView pager,
                                     BffSection slideShow,
                                     Coordinator gardatixCoordinator,
                                     TabLayout pageIndicator,
                                     EventHandler<SlideItem> slideItemEventHandler,
                                     CarouselScrollListener.OnPageChangeCallback carouselPageChangeCallback,
                                     EventHandler<UpcomingLiveSlideItem> upcomingItemEventHandler) {

        if (!BffSectionUtils.isSectionSlideshow(slideShow)) {
            return;
        }

        SlideshowSection slideshowSection = (SlideshowSection) slideShow;
        if (!BffSectionUtils.isSlideshowSectionValid(slideshowSection)) {
            return;
        }

        // Runs before the feature-flag check, so analytics are prepared even when the new carousel
        // is enabled.
        prepareSlideshowAnalytics(slideshowSection);

        if(FeatureFlags.isNewCarouselEnabled())
            return;

        // On the first bind the adapter needs the support FragmentManager, so the pager's context
        // must be a FragmentActivity for the cast to succeed; the indicator and scroll listener
        // are set only here.
        if (pager.getAdapter() == null) {
            FragmentManager sfm = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();
            CarouselPagerAdapter adapter = new CarouselPagerAdapter(
                    sfm,
                    slideshowSection.getData().getItems(),
                    gardatixCoordinator,
                    slideItemEventHandler,
                    upcomingItemEventHandler
            );

            pager.setTabLayout(pageIndicator);
            pager.setCarouselScrollListener(carouselPageChangeCallback);
            pager.setAdapter(adapter);
        } else {
            // Later binds keep the adapter and replace only its items.
            pager.setItems(slideshowSection.getData().getItems());
        }

    }

    private static void prepareSlideshowAnalytics(SlideshowSection slideshowSection) {
        // Treats the slideshow as the top section: no content above it and position 0.
        slideshowSection.getAnalyticsData().setContentAboveCount(0);
        slideshowSection.getAnalyticsData().setPositionIndex(0);
        slideshowSection.getAnalyticsData().setTitle(slideshowSection.getShelfAnalytics().getListTitle());
        slideshowSection.getAnalyticsData().setShelfType(slideshowSection.getShelfAnalytics().getShelfType());
        slideshowSection.getAnalyticsData().setSponsorName(slideshowSection.getShelfAnalytics().getSponsorName());

        // Each item returned by filterNonNull gets the section as its parent and its index in that
        // filtered list. For example, [A, null, B] gives A index 0 and B index 1 if the null is
        // dropped.
        List<Item> slideshowItems = ListUtils.filterNonNull(slideshowSection.getData().getItems());
        for (int i = 0; i < slideshowItems.size(); i++) {
            Item item = slideshowItems.get(i);
            item.getAnalyticsData().setParentAnalyticsData(slideshowSection.getAnalyticsData());
            item.getAnalyticsData().setPositionIndex(i);
        }
    }

}
