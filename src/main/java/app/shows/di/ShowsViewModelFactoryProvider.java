package app.shows.di;

import app.playback.PlaybackProgressTracker;

import app.showhome.analytics.ShowAnalytics;

import deferred.Lazy;

import factories.DaggerProviders;
import factories.Factory2;
import factories.LazyProviders;

import injection.Provider2;

/**
 * Dagger factory for PlaybackProgressTracker that defers creating the analytics dependency.
 */
public final class ShowsViewModelFactoryProvider implements Factory2<PlaybackProgressTracker> {
  private final ShowsModule module;

  private final Provider2<ShowAnalytics> dataSourceProvider;

  public ShowsViewModelFactoryProvider(ShowsModule module,
      Provider2<ShowAnalytics> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaybackProgressTracker get() {
    // The Lazy wrapper delays calling dataSourceProvider until the tracker first asks for
    // analytics.
    return proxyProvideViewModelFactory(module, LazyProviders.lazy(dataSourceProvider));
  }

  public static ShowsViewModelFactoryProvider create(ShowsModule module,
      Provider2<ShowAnalytics> dataSourceProvider) {
    return new ShowsViewModelFactoryProvider(module, dataSourceProvider);
  }

  public static PlaybackProgressTracker proxyProvideViewModelFactory(ShowsModule instance,
      Lazy<ShowAnalytics> showAnalytics) {
    // Fails fast if the module method returns null.
    return DaggerProviders.checkNotNull(instance.provideViewModelFactory(showAnalytics));
  }
}
