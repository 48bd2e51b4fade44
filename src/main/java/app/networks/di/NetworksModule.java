/*
 * Dagger module whose methods build the Networks screen's collaborators; every method except the
 * brand lookup constructs a new object, and none keeps state. The view model method takes the
 * outputs of the others (interactor, router, analytics, brand string and progress tracker) along
 * with shared app services, so the factories must produce those values before it runs. The brand
 * lookup is the only method with logic.
 */
package app.networks.di;

import android.app.Application;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalyticsImpl;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractorImpl;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.components.ui.networks.router.NetworksRouterImpl;
import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import app.dralerel.MenuEventSource;
import app.playback.PlaybackProgressTracker;
import app.playback3.PlaybackControls;
import dagger.Lazy;
import networks.NetworksViewModel2;
import scheduling.Schedulers;
import gardatix.coordinator.Coordinator;

/**
 * Module class which provides module for Networks components
 */
public class NetworksModule {

    NetworksAnalytics provideNetworksAnalytics(Application application) {
        return new NetworksAnalyticsImpl(application);
    }

    String provideBrand(NetworksFragment networksFragment) {
        // The empty-string default means a fragment with no arguments, or arguments without a
        // BRAND_CHOICE_DEEPLINK entry, yields "" and never null, because getString returns the
        // given default in those cases.
        String brandName = "";

        if (networksFragment.getArguments() != null) {
            brandName = networksFragment.getArguments().getString("BRAND_CHOICE_DEEPLINK", "");
        }

        return brandName;
    }

    NetworksInteractor provideNetworksInteractor(PlaybackControls playbackControls, Schedulers preferences) {
        return new NetworksInteractorImpl(playbackControls, preferences);
    }

    /**
     * Analytics arrives as a Lazy, so creating the tracker does not by itself create the
     * NetworksAnalytics object.
     */
    PlaybackProgressTracker provideNetworksPresenter(Lazy<NetworksAnalytics> analyticsLazy) {
        return new PlaybackProgressTracker(analyticsLazy);
    }

    /**
     * Arguments are forwarded to the NetworksViewModel2 constructor in the same order, so a change
     * to either parameter list must be matched in the other.
     */
    NetworksViewModel2 provideNetworksViewModel(NetworksInteractor interactor,
                                                NetworksRouter router,
                                                NetworksAnalytics analytics,
                                                MenuEventSource menuEventSource,
                                                String brandName,
                                                GradientBackgroundEvent gradientBackgroundEvent,
                                                PlaybackProgressTracker playbackProgressTracker,
                                                Coordinator navigationRepository)
    {
        return new NetworksViewModel2(interactor,
                router,
                analytics,
                menuEventSource,
                brandName,
                gradientBackgroundEvent,
                playbackProgressTracker,
                navigationRepository
                );
    }

    NetworksRouter provideNetworksRouter() {
        return new NetworksRouterImpl();
    }
}
