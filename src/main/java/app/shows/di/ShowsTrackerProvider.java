package app.shows.di;

import showsconfig.ShowsScreenConfig;

import factories.DaggerProviders;
import factories.Factory2;

/**
 * Dagger factory that returns a fresh default screen config on each get().
 */
public final class ShowsTrackerProvider implements Factory2<ShowsScreenConfig> {
  private final ShowsModule module;

  public ShowsTrackerProvider(ShowsModule module) {
    this.module = module;
  }

  @Override
  public ShowsScreenConfig get() {
    return proxyProvideShowsTracker(module);
  }

  public static ShowsTrackerProvider create(ShowsModule module) {
    return new ShowsTrackerProvider(module);
  }

  public static ShowsScreenConfig proxyProvideShowsTracker(ShowsModule instance) {
    // Fails fast if the module method returns null.
    return DaggerProviders.checkNotNull(instance.provideShowsTracker());
  }
}
