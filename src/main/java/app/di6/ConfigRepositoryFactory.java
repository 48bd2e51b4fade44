package app.di6;

import app.vod.player.VodRepository;

import android.app.Application;

import app.http.HttpClient2;
import app.playback3.PlaybackControls;
import app.scheduling.Schedulers;

/**
 * Supplies VodRepository from VodModule.provideVodRepository using four providers, each read on
 * every get(), so nothing is cached in this factory.
 */
public final class ConfigRepositoryFactory implements iu.d_2<VodRepository> {
  private final VodModule module;

  private final vv.a_2<Application> applicationProvider;

  private final vv.a_2<PlaybackControls> playbackControlsProvider;

  private final vv.a_2<HttpClient2> httpClientProvider;

  private final vv.a_2<Schedulers> schedulersProvider;

  public ConfigRepositoryFactory(VodModule module, vv.a_2<Application> applicationProvider,
      vv.a_2<PlaybackControls> playbackControlsProvider,
      vv.a_2<HttpClient2> httpClientProvider, vv.a_2<Schedulers> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.playbackControlsProvider = playbackControlsProvider;
    this.httpClientProvider = httpClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ConfigRepositoryFactory create(VodModule module,
      vv.a_2<Application> applicationProvider,
      vv.a_2<PlaybackControls> playbackControlsProvider,
      vv.a_2<HttpClient2> httpClientProvider, vv.a_2<Schedulers> schedulersProvider) {
    return new ConfigRepositoryFactory(module, applicationProvider, playbackControlsProvider, httpClientProvider, schedulersProvider);
  }

  /**
   * Static form for callers that already hold the Application, controls, client and schedulers.
   */
  public static VodRepository provideConfigRepository(VodModule instance, Application application,
      PlaybackControls playbackControls, HttpClient2 httpClient, Schedulers schedulers) {
    // Argument order must match provideVodRepository; the result passes through iu.h_2.f.
    return iu.h_2.f(instance.provideVodRepository(application, playbackControls, httpClient, schedulers));
  }

  @Override
  public VodRepository get() {
    return provideConfigRepository(module, applicationProvider.get(), playbackControlsProvider.get(), httpClientProvider.get(), schedulersProvider.get());
  }
}
