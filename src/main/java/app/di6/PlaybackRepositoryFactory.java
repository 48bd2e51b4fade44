/*
 * Supplies ActionsSource to Dagger from VodModule.provideVodActionMessageGateway, using Schedulers
 * resolved from its provider.
 */
package app.di6;

import scheduling.Schedulers;
import app.vod.player.ActionsSource;

public final class PlaybackRepositoryFactory implements dagger.internal.Factory<ActionsSource> {
  private final VodModule module;

  private final javax.inject.Provider<Schedulers> schedulersProvider;

  public PlaybackRepositoryFactory(VodModule module, javax.inject.Provider<Schedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static PlaybackRepositoryFactory create(VodModule module,
      javax.inject.Provider<Schedulers> schedulersProvider) {
    return new PlaybackRepositoryFactory(module, schedulersProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static ActionsSource providePlaybackRepository(VodModule instance, Schedulers schedulers) {
    // The gateway is passed through dagger.internal.Preconditions.checkNotNullFromProvides before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodActionMessageGateway(schedulers));
  }

  @Override
  public ActionsSource get() {
    // Nothing is cached: each call re-reads the Schedulers provider and calls the module again.
    return providePlaybackRepository(module, schedulersProvider.get());
  }
}
