package app.di6;

import app.scheduling.Schedulers;
import app.vod.player.ActionsSource;

/**
 * Supplies ActionsSource from VodModule.provideVodActionMessageGateway, pulling Schedulers from
 * its provider each time get() runs.
 */
public final class PlaybackRepositoryFactory implements iu.d_2<ActionsSource> {
  private final VodModule module;

  private final vv.a_2<Schedulers> schedulersProvider;

  public PlaybackRepositoryFactory(VodModule module, vv.a_2<Schedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  public static PlaybackRepositoryFactory create(VodModule module,
      vv.a_2<Schedulers> schedulersProvider) {
    return new PlaybackRepositoryFactory(module, schedulersProvider);
  }

  public static ActionsSource providePlaybackRepository(VodModule instance, Schedulers schedulers) {
    // The gateway is passed through iu.h_2.f before return.
    return iu.h_2.f(instance.provideVodActionMessageGateway(schedulers));
  }

  @Override
  public ActionsSource get() {
    return providePlaybackRepository(module, schedulersProvider.get());
  }
}
