/*
 * Builds the parts of the brand landing screen: analytics, interactor, router, a preview playback
 * listener and the view model. It also reads values from the fragment's arguments. The argument
 * readers return defaults when the bundle or a key is missing, so they never return null. The view
 * model factory takes the interactor, router, analytics and playback listener that the other
 * factories produce, so it can only be called once those exist.
 */
package com.cylara.nbctvapp.ui.brand.inject

import android.app.Application
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalyticsImpl
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractorImpl
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener
import com.cylara.data.AppDataSource
import com.cylara.nbctvapp.ui.brand.router.BriveTecDeepLinkRouter
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment
import com.cylara.nbctvapp.ui.brand.viewmodel.BriveTecTvViewModel
import com.cylara.nbctvapp.ui.main.helper.MenuController
import com.cylara.utils.rx.SchedulerProvider
import dagger.Lazy

class BriveTecModule {
    fun createBriveTecAnalytics(
        application: Application,
        brandTitle: String
    ): BriveTecAnalytics {
        return BriveTecAnalyticsImpl(application, brandTitle)
    }

    /**
     * A missing bundle and a missing key both give false.
     */
    fun isPeacockFromMenu(briveTecFragment: BriveTecTvFragment): Boolean {
        val args = briveTecFragment.arguments
        //Defaults to false
        return args?.getBoolean(BriveTecTvFragment.BRAND_PEACOCK_FROM_MENU, false) ?: false
    }

    /**
     * The deep-link brand choice wins over the plain brand, and an empty string is the last
     * fallback. For example, a bundle holding BRAND "x" and no BRAND_CHOICE_DEEPLINK yields "x".
     * newInstance sets BRAND but never BRAND_CHOICE_DEEPLINK.
     */
    fun getBrandChoice(briveTecFragment: BriveTecTvFragment): String {
        return briveTecFragment.arguments?.getString(
            BriveTecTvFragment.BRAND_CHOICE_DEEPLINK
        ) ?: briveTecFragment.arguments?.getString(BriveTecTvFragment.BRAND)
        ?: ""
    }

    /**
     * A missing argument bundle yields an empty string.
     */
    fun getBrandTitle(briveTecFragment: BriveTecTvFragment): String {
        // When a bundle is present, the default argument also turns a missing key into an empty
        // string.
        return briveTecFragment.arguments?.getString(
            BriveTecTvFragment.BRAND_TITLE,
            ""
        ) ?: ""
    }

    /**
     * The interactor's constructor takes the brand first, ahead of the data source and the
     * schedulers.
     */
    fun createBriveTecInteractor(
        dataManager: AppDataSource,
        schedulerProvider: SchedulerProvider,
        brand: String
    ): BriveTecInteractor {
        return BriveTecInteractorImpl(brand, dataManager, schedulerProvider)
    }

    /**
     * The Lazy provider is passed through unresolved, null included.
     */
    fun createGardatixPreviewAnalyticsListener(analyticsProvider: Lazy<BriveTecAnalytics>?): AnalyticsPlaybackListener {
        return AnalyticsPlaybackListener(analyticsProvider)
    }

    /**
     * Always returns the deep-link router, whose notification modal opens the live channel through
     * the deep-link activity.
     */
    fun provideBriveTecRouter(): BriveTecRouter {
        return BriveTecDeepLinkRouter()
    }

    fun provideBriveTecViewModel(
        interactor: BriveTecInteractor,
        router: BriveTecRouter,
        analytics: BriveTecAnalytics,
        gradientBackgroundEvent: GradientBackgroundEvent,
        gardatixCoordinator: GardatixCoordinator,
        schedulerProvider: SchedulerProvider,
        menuEventsLiveData: MenuController,
        gardatixPreviewAnalyticsListener: AnalyticsPlaybackListener,
        isAutoPlayEnabled: Boolean
    ): BriveTecTvViewModel {
        // The view model takes gardatixCoordinator and schedulerProvider before
        // gradientBackgroundEvent, unlike this method's parameter order.
        return BriveTecTvViewModel(
            interactor,
            router,
            analytics,
            gardatixCoordinator,
            schedulerProvider,
            gradientBackgroundEvent,
            menuEventsLiveData,
            gardatixPreviewAnalyticsListener,
            isAutoPlayEnabled
        )
    }
}
