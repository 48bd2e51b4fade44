/*
 * Builds the objects behind the home screen: analytics, interactor, router, mock page provider,
 * playback progress tracker, and the TvHomeViewModel that takes them all. Three methods read the
 * HomeFragmentJpc arguments bundle to get the two deep link strings and the page type. Those
 * values flow on into the analytics, the interactor and the view model. The class holds no state,
 * so each method can be called any number of times and in any order.
 */
package app.home.di

import android.app.Application
import android.content.Context
import androidx.tv.foundation.ExperimentalTvFoundationApi
import com.google.gson.Gson
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProviderImpl
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.commonui.components.ui.home.analytics.HomeAnalyticsImpl
import com.cylara.commonui.components.ui.home.helper.HomePageType
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor
import com.cylara.commonui.components.ui.home.interactor.HomeInteractorImpl
import com.cylara.commonui.components.ui.home.router.HomeRouter
import com.cylara.commonui.components.ui.home.router.HomeRouterImpl
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc
import logging.Log
import app.dralerel.MenuEventSource
import app.dralerel.MenuNavigationState
import app.playback3.PlaybackControls
import app.playback.PlaybackProgressTracker
import app.rx.SchedulerProvider
import app.home.listeners.TvHomeViewModel
import dagger.Lazy
import gardatix.coordinator.Coordinator

@ExperimentalTvFoundationApi
class HomeModule {

    fun provideHomeAnalytics(application: Application, homePageType: HomePageType): HomeAnalytics {
        return HomeAnalyticsImpl(application, homePageType)
    }

    /**
     * Returns the deep_link_part_1 argument, or an empty string when the key is absent. When the
     * fragment has no arguments bundle at all, the safe call yields null and toString turns it
     * into the text "null", which is then logged and returned.
     */
    fun provideDeeplinkPart1(homeFragment: HomeFragmentJpc): String {
        val deeplink: String = homeFragment.getArguments()
            ?.getString("deep_link_part_1", "").toString()
        Log.debug("TVHomeViewModel", "provideDeeplinkPageType deeplink: %s", deeplink)
        return deeplink
    }

    /**
     * Reads deep_link_part_2 the same way as part 1, with the same empty-string and "null"
     * outcomes, but without logging.
     */
    fun provideDeeplinkPart2(homeFragment: HomeFragmentJpc): String {
        return homeFragment.getArguments()
            ?.getString("deep_link_part_2", "").toString()
    }

    /**
     * Only an argument equal to the String "SPORTS" selects SPORTS. A missing bundle, a missing
     * key, any other value or a non-String value all fall through to HOME.
     */
    fun provideHomePageType(homeFragment: HomeFragmentJpc): HomePageType {
        return if (homeFragment.getArguments()
                ?.get("fragment_menu_id") == "SPORTS"
        ) {
            HomePageType.SPORTS
        } else {
            HomePageType.HOME
        }
    }

    fun provideHomeInteractor(
        mockPageProvider: MockPageProvider,
        dataManager: PlaybackControls,
        schedulerProvider: SchedulerProvider,
        homePageType: HomePageType,
        bffAppName: String
    ): HomeInteractor {
        return HomeInteractorImpl(
            mockPageProvider,
            dataManager,
            schedulerProvider,
            homePageType,
            bffAppName
        )
    }

    fun provideMockPageProvider(
        context: Context,
        schedulerProvider: SchedulerProvider,
        gson: Gson
    ): MockPageProvider {
        return MockPageProviderImpl(context, schedulerProvider, gson)
    }

    fun provideHomeRouter(): HomeRouter {
        return HomeRouterImpl()
    }

    /**
     * The last two parameters are both String, so swapping deeplinkPage and deeplinkValue here or
     * at a call site still compiles. Only their positions keep the page and the value apart in
     * TvHomeViewModel.
     */
    fun provideHomeViewModel(
        interactor: HomeInteractor,
        router: HomeRouter,
        analytics: HomeAnalytics,
        gardatixCoordinator: Coordinator,
        gradientBackgroundEvent: GradientBackgroundEvent,
        menuEventsLiveData: MenuEventSource,
        gardatixPreviewAnalyticsListener: PlaybackProgressTracker,
        selectedMenuItem: MenuNavigationState,
        deeplinkPage: String,
        deeplinkValue: String
    ): TvHomeViewModel {
        return TvHomeViewModel(
            interactor,
            router,
            analytics,
            gardatixCoordinator,
            gradientBackgroundEvent,
            menuEventsLiveData,
            gardatixPreviewAnalyticsListener,
            selectedMenuItem,
            deeplinkPage,
            deeplinkValue
        )
    }

    /**
     * The Lazy, which may be null, is passed on unresolved, so building the tracker does not
     * create HomeAnalytics; with dagger.Lazy the instance is made on the first get().
     */
    fun provideGardatixPreviewAnalyticsListener(analyticsLazy: Lazy<HomeAnalytics>?): PlaybackProgressTracker {
        return PlaybackProgressTracker(analyticsLazy)
    }
}
