/*
 * Dagger factory that assembles NetworksViewModel2 from eight providers: get resolves each one,
 * then hands the values and the module to provideViewModel, which calls
 * NetworksModule.provideNetworksViewModel and rejects a null result. The constructor and create
 * only store providers, so nothing is resolved until get runs. Each get resolves every provider
 * again and yields a new view model.
 */
package app.networks.di;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;

import app.dralerel.MenuEventSource;
import app.playback.PlaybackProgressTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import networks.NetworksViewModel2;
import gardatix.coordinator.Coordinator;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksViewModelFactory implements Factory<NetworksViewModel2> {
  private final NetworksModule module;

  private final Provider<NetworksInteractor> interactorProvider;

  private final Provider<NetworksRouter> routerProvider;

  private final Provider<NetworksAnalytics> analyticsProvider;

  private final Provider<MenuEventSource> sourceProvider;

  // Typed only as Provider<String>, so whoever calls create decides which string source serves as
  // the brand name; an empty string is passed through unchanged.
  private final Provider<String> brandProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  // The tracker this provider returns is handed to the view model as it is; if it comes from
  // NetworksPresenterFactory, every get builds a fresh tracker.
  private final Provider<PlaybackProgressTracker> presenterProvider;

  // The Coordinator from this provider is forwarded by the module as the view model's
  // navigationRepository argument.
  private final Provider<Coordinator> navigationRepositoryProvider;

  public NetworksViewModelFactory(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider, Provider<MenuEventSource> sourceProvider,
      Provider<String> brandProvider, Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PlaybackProgressTracker> presenterProvider,
      Provider<Coordinator> navigationRepositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sourceProvider = sourceProvider;
    this.brandProvider = brandProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public NetworksViewModel2 get() {
    // Providers are called left to right in constructor order, interactor first and coordinator
    // last; any provider that throws stops the build before the module is reached.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), sourceProvider.get(), brandProvider.get(), gradientEventProvider.get(), presenterProvider.get(), navigationRepositoryProvider.get());
  }

  public static NetworksViewModelFactory create(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider, Provider<MenuEventSource> sourceProvider,
      Provider<String> brandProvider, Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PlaybackProgressTracker> presenterProvider,
      Provider<Coordinator> navigationRepositoryProvider) {
    return new NetworksViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, sourceProvider, brandProvider, gradientEventProvider, presenterProvider, navigationRepositoryProvider);
  }

  // Static path that takes already resolved values instead of providers and performs the same
  // module call and null check as get.
  public static NetworksViewModel2 provideViewModel(NetworksModule instance,
      NetworksInteractor interactor, NetworksRouter router, NetworksAnalytics analytics,
      MenuEventSource menuEventSource, String brandName,
      GradientBackgroundEvent gradientBackgroundEvent,
      PlaybackProgressTracker playbackProgressTracker, Coordinator navigationRepository) {
    // checkNotNull throws a NullPointerException if the module returns null, so callers of get
    // never receive a null view model.
    return Preconditions.checkNotNull(instance.provideNetworksViewModel(interactor, router, analytics, menuEventSource, brandName, gradientBackgroundEvent, playbackProgressTracker, navigationRepository));
  }
}
