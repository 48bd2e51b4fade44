/*
 * Assembles the networks view model from eight providers and the module. get() resolves every
 * provider in constructor order: interactor, router, analytics, menu controller, deeplink,
 * background event, preview listener, coordinator. It forwards these values by position to the
 * module, which constructs the view model. The static proxy null-checks the result.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.networks.viewmodel.NetworksViewModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksViewModelFactory implements Factory<NetworksViewModel2> {
  private final NetworksModule module;

  private final Provider<NetworksInteractor> interactorProvider;

  private final Provider<NetworksRouter> routerProvider;

  private final Provider<NetworksAnalytics> analyticsProvider;

  private final Provider<MenuController> mainUiHelperProvider;

  // Supplies the brand-choice deeplink string; it is the only String dependency, so it maps to the
  // brandChoiceDeeplink parameter.
  private final Provider<String> deeplinkProvider;

  private final Provider<GradientBackgroundEvent> backgroundEventProvider;

  private final Provider<AnalyticsPlaybackListener> previewProvider;

  // Its value is passed into the parameter named gardatixPlaybackListener.
  private final Provider<GardatixCoordinator> coordinatorProvider;

  // Only stores the providers; nothing is resolved until get(), so building the factory never
  // triggers construction of any dependency.
  public NetworksViewModelFactory(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider,
      Provider<MenuController> mainUiHelperProvider, Provider<String> deeplinkProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<AnalyticsPlaybackListener> previewProvider,
      Provider<GardatixCoordinator> coordinatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainUiHelperProvider = mainUiHelperProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.backgroundEventProvider = backgroundEventProvider;
    this.previewProvider = previewProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NetworksViewModel2 get() {
    // All eight values are fetched eagerly before the module runs, and whatever the providers
    // return is passed on; this factory caches nothing. If any provider throws, no view model is
    // created.
    return proxyProvideNetworksViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), mainUiHelperProvider.get(), deeplinkProvider.get(), backgroundEventProvider.get(), previewProvider.get(), coordinatorProvider.get());
  }

  // Equivalent to the constructor, taking the same providers in the same order.
  public static NetworksViewModelFactory create(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider,
      Provider<MenuController> mainUiHelperProvider, Provider<String> deeplinkProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<AnalyticsPlaybackListener> previewProvider,
      Provider<GardatixCoordinator> coordinatorProvider) {
    return new NetworksViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, mainUiHelperProvider, deeplinkProvider, backgroundEventProvider, previewProvider, coordinatorProvider);
  }

  // Static, so the view model can be built from already-resolved values; checkNotNullFromProvides
  // throws NullPointerException if the module returns null.
  public static NetworksViewModel2 proxyProvideNetworksViewModel(NetworksModule instance,
      NetworksInteractor networksInteractor, NetworksRouter router,
      NetworksAnalytics networksAnalytics, MenuController mainUiHelper, String brandChoiceDeeplink,
      GradientBackgroundEvent backgroundEvent, AnalyticsPlaybackListener analyticsPlaybackListener,
      GardatixCoordinator gardatixPlaybackListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworksViewModel(networksInteractor, router, networksAnalytics, mainUiHelper, brandChoiceDeeplink, backgroundEvent, analyticsPlaybackListener, gardatixPlaybackListener));
  }
}
