/*
 * Builds the collaborators of the TV home screen for each injected HomeFragment, reading the page
 * type and the two deep-link strings from the fragment's arguments bundle. The page type feeds
 * both HomeAnalyticsImpl and HomeInteractorImpl. HomeViewModel is where the interactor, router,
 * analytics, progress tracker and menu state meet. The progress tracker reaches analytics only
 * through a Lazy handle.
 */
package app.home.factory;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProviderImpl;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalyticsImpl;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractorImpl;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.home.router.HomeRouterImpl;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import app.dralerel.MenuEventSource;
import app.dralerel.MenuNavigationState;
import app.playback.PlaybackProgressTracker;
import app.playback3.PlaybackControls;
import dagger.Lazy;
import gardatix.coordinator.Coordinator;
import home.HomeViewModel;
import scheduling.Schedulers;

/**
 * Module of the TV home screen ({@link HomeFragment}): its page type and deep-link parts come from
 * the fragment's arguments, the rest is built here for each injected fragment.
 */
public class HomeModule {

    HomeAnalytics provideHomeAnalytics(Application application, HomePageType homePageType) {
        return new HomeAnalyticsImpl(application, homePageType);
    }

    /**
     * Analytics comes in as a Lazy, so HomeAnalyticsImpl is not built when the tracker is made,
     * only when the tracker first asks the Lazy for it.
     */
    PlaybackProgressTracker providePlaybackProgressTracker(Lazy<HomeAnalytics> analytics) {
        return new PlaybackProgressTracker(analytics);
    }

    /**
     * The page part of a deep link ("deep_link_part_1"), "" when the fragment was opened without one.
     */
    String provideHomeFragmentKey(HomeFragment homeFragment) {
        return argument(homeFragment, "deep_link_part_1");
    }

    /**
     * The value part of a deep link ("deep_link_part_2"), "" when absent.
     */
    String provideHomeFragmentUrl(HomeFragment homeFragment) {
        return argument(homeFragment, "deep_link_part_2");
    }

    /**
     * Only "SPORTS" under "fragment_menu_id" selects the sports page; anything else is HOME.
     */
    HomePageType provideHomePageType(HomeFragment homeFragment) {
        Bundle arguments = homeFragment.getArguments();
        // The null check covers a fragment created without arguments. equals is called on the
        // constant because Bundle.get returns an Object that may be absent or not a String, and
        // either case gives false rather than throwing. The match is case-sensitive, so "sports"
        // gives HOME.
        if (arguments != null && "SPORTS".equals(arguments.get("fragment_menu_id"))) {
            return HomePageType.SPORTS;
        }
        return HomePageType.HOME;
    }

    /**
     * The interactor takes the same HomePageType binding that analytics does, plus a plain String
     * for the app name.
     */
    HomeInteractor provideHomeInteractor(MockPageProvider mockPageProvider, PlaybackControls dataManager,
            Schedulers schedulerProvider, HomePageType homePageType, String bffAppName) {
        return new HomeInteractorImpl(mockPageProvider, dataManager, schedulerProvider, homePageType, bffAppName);
    }

    MockPageProvider provideMockPageProvider(Context context, Schedulers schedulerProvider, Gson gson) {
        return new MockPageProviderImpl(context, schedulerProvider, gson);
    }

    /**
     * A new router with no inputs is made on every call, so no router state is shared between
     * fragments through this method.
     */
    HomeRouter provideHomeRouter() {
        return new HomeRouterImpl();
    }

    /**
     * deeplinkPage, deeplinkValue and the interactor's bffAppName are all unqualified String
     * parameters here, so which provided string reaches which parameter is set by how the bindings
     * are told apart, not by anything in this class.
     */
    HomeViewModel provideHomeViewModel(HomeInteractor interactor, HomeRouter router, HomeAnalytics analytics,
            Coordinator coordinator, GradientBackgroundEvent gradientBackgroundEvent, MenuEventSource menuEvents,
            PlaybackProgressTracker progressTracker, MenuNavigationState selectedMenuItem, String deeplinkPage,
            String deeplinkValue) {
        return new HomeViewModel(interactor, router, analytics, coordinator, gradientBackgroundEvent, menuEvents,
                progressTracker, selectedMenuItem, deeplinkPage, deeplinkValue);
    }

    /**
     * Shared by both deep-link providers. Bundle.getString with a default returns "" when the
     * bundle has no such key or maps it to null, and a missing bundle also gives "", so callers
     * never get null.
     */
    private static String argument(HomeFragment homeFragment, String key) {
        Bundle arguments = homeFragment.getArguments();
        return arguments != null ? arguments.getString(key, "") : "";
    }
}
