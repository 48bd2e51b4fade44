/*
 * Builds the collaborators of the BriveTecTvFragment screen and reads its launch values from the
 * fragment's arguments Bundle. The getters pull the brand choice, title and menu flag, and the
 * create methods wrap those values and shared services in concrete implementations. The presenter
 * factory takes the interactor, router, analytics and progress tracker built by the other
 * factories, so those must exist first. The tracker gets analytics through a dagger Lazy, which
 * lets it defer obtaining the instance until it calls get().
 */
package app.brivetec

import android.app.Application
import app.torlalia.OnAirNowRouter
import app.zaldavan.BriveTecViewModel
import app.dralerel.MenuEventSource
import app.playback.PlaybackProgressTracker
import app.playback3.PlaybackControls
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalyticsImpl
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractorImpl
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment
import dagger.Lazy
import scheduling.Schedulers
import gardatix.coordinator.Coordinator

/**
 * The class BriveTecModule
 *
 * Provides the dependencies used by the BriveTecTvFragment
 *
 */
class BriveTecModule {
    fun createBriveTecAnalytics(
            application: Application,
            brandTitle: String,
    ): BriveTecAnalytics {
        return BriveTecAnalyticsImpl(application, brandTitle)
    }
    fun isBrandFromMenu(briveTecFragment: BriveTecTvFragment): Boolean {
        // A missing arguments Bundle and a missing key both give false.
        return briveTecFragment.arguments?.getBoolean("BRAND_PEACOCK_FROM_MENU", false) ?: false
    }
    fun getBrandChoice(briveTecFragment: BriveTecTvFragment): String {
        val brandChoiceDeepLink = briveTecFragment.arguments?.getString("BRAND_CHOICE_DEEPLINK")
        // A deep-link brand choice wins over the plain brand argument; with neither, or with no
        // arguments, the result is an empty string. For example, no deep link and a brand of "x"
        // gives "x".
        return brandChoiceDeepLink ?: (briveTecFragment.arguments?.getString("BRAND") ?: "")
    }
    fun getBrandTitle(briveTecFragment: BriveTecTvFragment): String {
        // With no arguments the title is an empty string.
        return briveTecFragment.arguments?.getString("BRAND_TITLE", "") ?: ""
    }

    fun createBriveTecInteractor(
            dataManager: PlaybackControls,
            schedulerProvider: Schedulers,
            brand: String,
    ): BriveTecInteractor {
        // The constructor takes brand first, unlike this method's parameter order.
        return BriveTecInteractorImpl(brand, dataManager, schedulerProvider)
    }

    fun createGardatixPreviewAnalyticsListener(
            analyticsLazy: Lazy<BriveTecAnalytics>,
    ): PlaybackProgressTracker {
        return PlaybackProgressTracker(analyticsLazy)
    }

    fun createBriveTecRouter(): BriveTecRouter {
        // Each call creates a new OnAirNowRouter.
        return OnAirNowRouter()
    }

    fun createBriveTecPresenter(
            interactor: BriveTecInteractor,
            router: BriveTecRouter,
            analytics: BriveTecAnalytics,
            gradientBackgroundEvent: GradientBackgroundEvent,
            gardatixCoordinator: Coordinator,
            schedulerProvider: Schedulers,
            menuEventsLiveData: MenuEventSource,
            gardatixPreviewAnalyticsListener: PlaybackProgressTracker,
            brandFromMenu: Boolean,
    ): BriveTecViewModel {
        // Arguments are passed by position, and gradientBackgroundEvent moves after
        // schedulerProvider here, so any change to the view model's constructor order must be
        // matched here.
        return BriveTecViewModel(interactor, router, analytics, gardatixCoordinator, schedulerProvider, gradientBackgroundEvent, menuEventsLiveData, gardatixPreviewAnalyticsListener, brandFromMenu)
    }
}
