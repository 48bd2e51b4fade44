package app.di6;

import app.vod.player.VodPlayerControls;

import android.app.Application;

import app.scheduling.Schedulers;

/**
 * Supplies VodPlayerControls from VodModule.provideVodPlayer, taking the Application and
 * Schedulers from their providers on each get().
 */
public final class AdsRepositoryFactory implements iu.d_2<VodPlayerControls> {
  private final VodModule module;

  private final vv.a_2<Application> applicationProvider;

  private final vv.a_2<Schedulers> schedulersProvider;

  public AdsRepositoryFactory(VodModule module, vv.a_2<Application> applicationProvider,
      vv.a_2<Schedulers> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AdsRepositoryFactory create(VodModule module,
      vv.a_2<Application> applicationProvider,
      vv.a_2<Schedulers> schedulersProvider) {
    return new AdsRepositoryFactory(module, applicationProvider, schedulersProvider);
  }

  public static VodPlayerControls provideAdsRepository(VodModule instance,
      Application application, Schedulers schedulers) {
    // Application comes before Schedulers, matching provideVodPlayer; the result passes through
    // iu.h_2.f.
    return iu.h_2.f(instance.provideVodPlayer(application, schedulers));
  }

  @Override
  public VodPlayerControls get() {
    return provideAdsRepository(module, applicationProvider.get(), schedulersProvider.get());
  }
}
