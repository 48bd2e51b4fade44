/*
 * Dagger factory for ShowsRouter with no dependencies. Each get call asks
 * ShowsModule.provideShowsTracker for a new ShowsRouterImpl, and the static proxy throws if that
 * result is null.
 */
package app.shows.di;

import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ShowsTrackerProvider implements Factory<ShowsRouter> {
  private final ShowsModule module;

  public ShowsTrackerProvider(ShowsModule module) {
    this.module = module;
  }

  @Override
  public ShowsRouter get() {
    return proxyProvideShowsTracker(module);
  }

  public static ShowsTrackerProvider create(ShowsModule module) {
    return new ShowsTrackerProvider(module);
  }

  public static ShowsRouter proxyProvideShowsTracker(ShowsModule instance) {
    return Preconditions.checkNotNull(instance.provideShowsTracker());
  }
}
