/*
 * Dagger factory for AllShowsViewModel. It holds the module and eight providers, one for each
 * constructor dependency. Each get call resolves every provider once and passes the results
 * through ShowsModule.provideShowsPresenter. The static proxy rejects a null view model through
 * Preconditions.checkNotNull, and create is a constructor shortcut.
 */
package app.shows.di;

import app.allshows.AllShowsViewModel;

import app.dralerel.MenuEventSource;

import app.playback.PlaybackProgressTracker;

import app.showhome.analytics.ShowAnalytics;

import app.deeplink.DeepLinkData;

import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import shows.ShowsInteractor2;

import scheduling.Schedulers;

import gardatix.coordinator.Coordinator;

import javax.inject.Provider;

public final class ShowsPresenterProvider implements Factory<AllShowsViewModel> {
  private final ShowsModule module;

  /**
   * Each provider field supplies the view-model parameter of the same type, whatever the field is
   * called.
   */
  private final Provider<ShowsInteractor2> repositoryProvider;

  private final Provider<ShowsRouter> trackerProvider;

  private final Provider<ShowAnalytics> dataSourceProvider;

  private final Provider<Coordinator> gardatixProvider;

  private final Provider<Schedulers> storeProvider;

  private final Provider<MenuEventSource> analyticsProvider;

  private final Provider<PlaybackProgressTracker> factoryProvider;

  private final Provider<DeepLinkData> argsProvider;

  /**
   * The providers are only stored here, not called, so no dependency is built until get runs.
   */
  public ShowsPresenterProvider(ShowsModule module,
      Provider<ShowsInteractor2> repositoryProvider,
      Provider<ShowsRouter> trackerProvider,
      Provider<ShowAnalytics> dataSourceProvider, Provider<Coordinator> gardatixProvider,
      Provider<Schedulers> storeProvider,
      Provider<MenuEventSource> analyticsProvider,
      Provider<PlaybackProgressTracker> factoryProvider,
      Provider<DeepLinkData> argsProvider) {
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
    // Every call resolves all eight providers again; whether they return new or shared instances
    // depends on those providers, not on this class. The argument order matches the proxy's
    // parameters, and those match provideShowsPresenter.
    return proxyProvideShowsPresenter(module, repositoryProvider.get(), trackerProvider.get(), dataSourceProvider.get(), gardatixProvider.get(), storeProvider.get(), analyticsProvider.get(), factoryProvider.get(), argsProvider.get());
  }

  /**
   * Static factory that takes the constructor's parameters in the same order and adds no logic.
   */
  public static ShowsPresenterProvider create(ShowsModule module,
      Provider<ShowsInteractor2> repositoryProvider, Provider<ShowsRouter> trackerProvider,
      Provider<ShowAnalytics> dataSourceProvider, Provider<Coordinator> gardatixProvider,
      Provider<Schedulers> storeProvider, Provider<MenuEventSource> analyticsProvider,
      Provider<PlaybackProgressTracker> factoryProvider,
      Provider<DeepLinkData> argsProvider) {
    return new ShowsPresenterProvider(module, repositoryProvider, trackerProvider, dataSourceProvider, gardatixProvider, storeProvider, analyticsProvider, factoryProvider, argsProvider);
  }

  public static AllShowsViewModel proxyProvideShowsPresenter(ShowsModule instance,
      ShowsInteractor2 repository, ShowsRouter showsTracker, ShowAnalytics dataSource,
      Coordinator gardatixCoordinator, Schedulers ui, MenuEventSource analyticsTracker,
      PlaybackProgressTracker liveVideoPreviewViewModelFactory,
      DeepLinkData deepLinkData) {
    // A null from the module method becomes an exception here and never reaches the injection
    // target.
    return Preconditions.checkNotNull(instance.provideShowsPresenter(repository, showsTracker, dataSource, gardatixCoordinator, ui, analyticsTracker, liveVideoPreviewViewModelFactory, deepLinkData));
  }
}
