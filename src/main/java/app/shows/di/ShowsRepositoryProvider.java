/*
 * Dagger factory for ShowsInteractor2. Each get call resolves the playback-controls and schedulers
 * providers and passes them to ShowsModule.provideShowsRepository, which builds a
 * ShowsInteractorImpl. The static proxy throws on a null result through
 * Preconditions.checkNotNull.
 */
package app.shows.di;

import app.playback3.PlaybackControls;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import shows.ShowsInteractor2;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class ShowsRepositoryProvider implements Factory<ShowsInteractor2> {
  private final ShowsModule module;

  /**
   * Supplies the PlaybackControls passed as the interactor's first argument; cacheProvider
   * supplies the Schedulers passed second.
   */
  private final Provider<PlaybackControls> apiProvider;

  private final Provider<Schedulers> cacheProvider;

  public ShowsRepositoryProvider(ShowsModule module, Provider<PlaybackControls> apiProvider,
      Provider<Schedulers> cacheProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ShowsInteractor2 get() {
    // Both providers are resolved on every call, and nothing is cached.
    return proxyProvideShowsRepository(module, apiProvider.get(), cacheProvider.get());
  }

  public static ShowsRepositoryProvider create(ShowsModule module,
      Provider<PlaybackControls> apiProvider, Provider<Schedulers> cacheProvider) {
    return new ShowsRepositoryProvider(module, apiProvider, cacheProvider);
  }

  public static ShowsInteractor2 proxyProvideShowsRepository(ShowsModule instance,
      PlaybackControls api, Schedulers cache) {
    return Preconditions.checkNotNull(instance.provideShowsRepository(api, cache));
  }
}
