package app.shows.di;

import app.allshows.AllShowsViewModel;

import app.dralerel.MenuEventSource;

import app.playback.PlaybackProgressTracker;

import app.showhome.analytics.ShowAnalytics;

import app.deeplink.DeepLinkData;

import showsconfig.ShowsScreenConfig;

import factories.DaggerProviders;
import factories.Factory2;

import shows.ShowsInteractor2;

import schedulers.SchedulerProvider;

import gardatix.coordinator.Coordinator;

import injection.Provider2;

/**
 * Dagger factory that assembles AllShowsViewModel from eight providers.
 */
public final class ShowsPresenterProvider implements Factory2<AllShowsViewModel> {
  private final ShowsModule module;

  private final Provider2<ShowsInteractor2> repositoryProvider;

  private final Provider2<ShowsScreenConfig> trackerProvider;

  private final Provider2<ShowAnalytics> dataSourceProvider;

  private final Provider2<Coordinator> gardatixProvider;

  private final Provider2<SchedulerProvider> storeProvider;

  private final Provider2<MenuEventSource> analyticsProvider;

  private final Provider2<PlaybackProgressTracker> factoryProvider;

  private final Provider2<DeepLinkData> argsProvider;

  public ShowsPresenterProvider(ShowsModule module,
      Provider2<ShowsInteractor2> repositoryProvider,
      Provider2<ShowsScreenConfig> trackerProvider,
      Provider2<ShowAnalytics> dataSourceProvider, Provider2<Coordinator> gardatixProvider,
      Provider2<SchedulerProvider> storeProvider,
      Provider2<MenuEventSource> analyticsProvider,
      Provider2<PlaybackProgressTracker> factoryProvider,
      Provider2<DeepLinkData> argsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gardatixProvider = gardatixProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public AllShowsViewModel get() {
    // Provider order must match provideShowsPresenter's parameter order; swapping two providers of
    // the same type would still compile but wire the wrong dependency.
    return proxyProvideShowsPresenter(module, repositoryProvider.get(), trackerProvider.get(), dataSourceProvider.get(), gardatixProvider.get(), storeProvider.get(), analyticsProvider.get(), factoryProvider.get(), argsProvider.get());
  }

  public static ShowsPresenterProvider create(ShowsModule module,
      Provider2<ShowsInteractor2> repositoryProvider, Provider2<ShowsScreenConfig> trackerProvider,
      Provider2<ShowAnalytics> dataSourceProvider, Provider2<Coordinator> gardatixProvider,
      Provider2<SchedulerProvider> storeProvider, Provider2<MenuEventSource> analyticsProvider,
      Provider2<PlaybackProgressTracker> factoryProvider,
      Provider2<DeepLinkData> argsProvider) {
    return new ShowsPresenterProvider(module, repositoryProvider, trackerProvider, dataSourceProvider, gardatixProvider, storeProvider, analyticsProvider, factoryProvider, argsProvider);
  }

  /**
   * Static entry that lets generated components call the module without the factory instance.
   */
  public static AllShowsViewModel proxyProvideShowsPresenter(ShowsModule instance,
      ShowsInteractor2 repository, ShowsScreenConfig showsTracker, ShowAnalytics dataSource,
      Coordinator gardatixCoordinator, SchedulerProvider ui, MenuEventSource analyticsTracker,
      PlaybackProgressTracker liveVideoPreviewViewModelFactory,
      DeepLinkData deepLinkData) {
    // Fails fast if the module method returns null.
    return DaggerProviders.checkNotNull(instance.provideShowsPresenter(repository, showsTracker, dataSource, gardatixCoordinator, ui, analyticsTracker, liveVideoPreviewViewModelFactory, deepLinkData));
  }
}
