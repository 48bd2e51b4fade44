/*
 * Holds the construction logic for the networks screen; each method builds one collaborator. The
 * view model method takes the others, together with the menu controller, the deeplink read from
 * the fragment, the background event and the coordinator. Every method returns a plain new object
 * per call, and the factory classes in this package invoke these methods and null-check their
 * results.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalyticsImpl;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractorImpl;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.components.ui.networks.router.NetworksRouterImpl;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;
import com.cylara.data.AppDataSource;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;
import com.cylara.nbctvapp.ui.networks.viewmodel.NetworksViewModel2;
import com.cylara.utils.rx.SchedulerProvider;

import dagger.Lazy;

public class NetworksModule {
    NetworksAnalytics provideNetworksAnalytics(Application context) {
        return new NetworksAnalyticsImpl(context);
    }

    /**
     * Returns the BRAND_CHOICE_DEEPLINK argument, falling back to an empty string when the
     * fragment has no arguments bundle or the key is absent or null. A fragment created without
     * arguments therefore yields an empty string, never null, which keeps the factory's null check
     * from throwing.
     */
    String provideBrandChoiceDeeplink(NetworksFragment fr) {
        String deeplink = "";
        // getArguments() is called twice; this check keeps the second call from dereferencing
        // null.
        if (fr.getArguments() != null) {
            deeplink = fr.getArguments().getString("BRAND_CHOICE_DEEPLINK", deeplink);
        }
        return deeplink;
    }

    NetworksInteractor provideNetworksInteractor(AppDataSource appDataSource, SchedulerProvider schedulerProvider) {
        return new NetworksInteractorImpl(appDataSource, schedulerProvider);
    }

    /**
     * The analytics arrives as a Lazy, so the listener can defer resolving it until first use.
     */
    AnalyticsPlaybackListener providePreviewController(Lazy<NetworksAnalytics> mThirdPartyTracker) {
        return new AnalyticsPlaybackListener(mThirdPartyTracker);
    }

    NetworksRouter provideNetworksRouter() {
        return new NetworksRouterImpl();
    }

    NetworksViewModel2 provideNetworksViewModel(NetworksInteractor networksInteractor, NetworksRouter router,
                                                NetworksAnalytics networksAnalytics,
                                                MenuController mainUiHelper,
                                                String brandChoiceDeeplink,
                                                GradientBackgroundEvent backgroundEvent,
                                                AnalyticsPlaybackListener analyticsPlaybackListener,
                                                GardatixCoordinator gardatixPlaybackListener) {
        return new NetworksViewModel2(networksInteractor, router, networksAnalytics,
                mainUiHelper, brandChoiceDeeplink, backgroundEvent, analyticsPlaybackListener, gardatixPlaybackListener);
    }
}
