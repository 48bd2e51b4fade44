package app.networks.di;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;

import app.dralerel.MenuEventSource;
import app.playback.PlaybackProgressTracker;
import injection.DaggerProviders;
import injection.Factory2;
import networks.NetworksViewModel2;
import gardatix.coordinator.Coordinator;
import provider.Provider2;

/**
 * Builds NetworksViewModel2 from eight providers. Each one is resolved on every get(), so scoping
 * is decided by the providers, not here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksViewModelFactory implements Factory2<NetworksViewModel2> {
  private final NetworksModule module;

  private final Provider2<NetworksInteractor> interactorProvider;

  private final Provider2<NetworksRouter> routerProvider;

  private final Provider2<NetworksAnalytics> analyticsProvider;

  private final Provider2<MenuEventSource> sourceProvider;

  private final Provider2<String> brandProvider;

  private final Provider2<GradientBackgroundEvent> gradientEventProvider;

  private final Provider2<PlaybackProgressTracker> presenterProvider;

  private final Provider2<Coordinator> navigationRepositoryProvider;

  public NetworksViewModelFactory(NetworksModule module,
      Provider2<NetworksInteractor> interactorProvider, Provider2<NetworksRouter> routerProvider,
      Provider2<NetworksAnalytics> analyticsProvider, Provider2<MenuEventSource> sourceProvider,
      Provider2<String> brandProvider, Provider2<GradientBackgroundEvent> gradientEventProvider,
      Provider2<PlaybackProgressTracker> presenterProvider,
      Provider2<Coordinator> navigationRepositoryProvider) {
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
    // The argument order must match provideNetworksViewModel exactly. Several arguments are
    // interfaces, so a swap may still compile if the types happen to line up.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), sourceProvider.get(), brandProvider.get(), gradientEventProvider.get(), presenterProvider.get(), navigationRepositoryProvider.get());
  }

  public static NetworksViewModelFactory create(NetworksModule module,
      Provider2<NetworksInteractor> interactorProvider, Provider2<NetworksRouter> routerProvider,
      Provider2<NetworksAnalytics> analyticsProvider, Provider2<MenuEventSource> sourceProvider,
      Provider2<String> brandProvider, Provider2<GradientBackgroundEvent> gradientEventProvider,
      Provider2<PlaybackProgressTracker> presenterProvider,
      Provider2<Coordinator> navigationRepositoryProvider) {
    return new NetworksViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, sourceProvider, brandProvider, gradientEventProvider, presenterProvider, navigationRepositoryProvider);
  }

  // The String brandName comes from BrandFactory and is empty, not null, when there is no
  // deep-link brand.
  public static NetworksViewModel2 provideViewModel(NetworksModule instance,
      NetworksInteractor interactor, NetworksRouter router, NetworksAnalytics analytics,
      MenuEventSource menuEventSource, String brandName,
      GradientBackgroundEvent gradientBackgroundEvent,
      PlaybackProgressTracker playbackProgressTracker, Coordinator navigationRepository) {
    return DaggerProviders.checkNotNull(instance.provideNetworksViewModel(interactor, router, analytics, menuEventSource, brandName, gradientBackgroundEvent, playbackProgressTracker, navigationRepository));
  }
}
