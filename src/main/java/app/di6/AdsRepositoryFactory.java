/*
 * Supplies VodPlayerControls to Dagger by calling VodModule.provideVodPlayer with an Application
 * and Schedulers taken from their providers. The class keeps no result, so each get() fetches both
 * dependencies and calls the module again.
 */
package app.di6;

import app.vod.player.VodPlayerControls;

import android.app.Application;

import scheduling.Schedulers;

public final class AdsRepositoryFactory implements dagger.internal.Factory<VodPlayerControls> {
  private final VodModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<Schedulers> schedulersProvider;

  public AdsRepositoryFactory(VodModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Schedulers> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AdsRepositoryFactory create(VodModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Schedulers> schedulersProvider) {
    return new AdsRepositoryFactory(module, applicationProvider, schedulersProvider);
  }

  /**
   * Callable without a factory instance when both values are already at hand. A null from the
   * module makes the check throw NullPointerException instead of returning.
   */
  public static VodPlayerControls provideAdsRepository(VodModule instance,
      Application application, Schedulers schedulers) {
    // Application comes before Schedulers, matching provideVodPlayer; the result passes through
    // dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodPlayer(application, schedulers));
  }

  @Override
  public VodPlayerControls get() {
    // Providers are resolved at call time, in argument order, once per get().
    return provideAdsRepository(module, applicationProvider.get(), schedulersProvider.get());
  }
}
