/*
 * Dagger factory for PlaybackProgressTracker. Each get call wraps the ShowAnalytics provider in a
 * DoubleCheck lazy and passes it to ShowsModule.provideViewModelFactory, which constructs the
 * tracker. The static proxy throws on a null result through Preconditions.checkNotNull.
 */
package app.shows.di;

import app.playback.PlaybackProgressTracker;

import app.showhome.analytics.ShowAnalytics;

import dagger.Lazy;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ShowsViewModelFactoryProvider implements Factory<PlaybackProgressTracker> {
  private final ShowsModule module;

  private final Provider<ShowAnalytics> dataSourceProvider;

  public ShowsViewModelFactoryProvider(ShowsModule module,
      Provider<ShowAnalytics> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaybackProgressTracker get() {
    // A new Lazy is made for each get call, so each tracker resolves analytics at most once, on
    // first use, while separate trackers each resolve their own.
    return proxyProvideViewModelFactory(module, DoubleCheck.lazy(dataSourceProvider));
  }

  public static ShowsViewModelFactoryProvider create(ShowsModule module,
      Provider<ShowAnalytics> dataSourceProvider) {
    return new ShowsViewModelFactoryProvider(module, dataSourceProvider);
  }

  public static PlaybackProgressTracker proxyProvideViewModelFactory(ShowsModule instance,
      Lazy<ShowAnalytics> showAnalytics) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(showAnalytics));
  }
}
