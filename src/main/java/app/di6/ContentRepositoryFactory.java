package app.di6;

import app.vod.player.VodPlaybackGate;
import app.vod.player.VodPlaybackListener;

import android.content.Context;

import app.http.HttpClient2;
import app.scheduling.Schedulers;
import player.track.GalteLixStorage;

/**
 * Supplies VodPlaybackListener from VodModule.provideVodAnalyticsGateway, built from five
 * providers that are each read on every get(); no instance is cached here.
 */
public final class ContentRepositoryFactory implements iu.d_2<VodPlaybackListener> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  private final vv.a_2<HttpClient2> httpClientProvider;

  private final vv.a_2<GalteLixStorage> trackStorageProvider;

  private final vv.a_2<Schedulers> schedulersProvider;

  private final vv.a_2<VodPlaybackGate> vodPlaybackGateProvider;

  public ContentRepositoryFactory(VodModule module, vv.a_2<Context> contextProvider,
      vv.a_2<HttpClient2> httpClientProvider,
      vv.a_2<GalteLixStorage> trackStorageProvider,
      vv.a_2<Schedulers> schedulersProvider,
      vv.a_2<VodPlaybackGate> vodPlaybackGateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.trackStorageProvider = trackStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.vodPlaybackGateProvider = vodPlaybackGateProvider;
  }

  public static ContentRepositoryFactory create(VodModule module,
      vv.a_2<Context> contextProvider,
      vv.a_2<HttpClient2> httpClientProvider,
      vv.a_2<GalteLixStorage> trackStorageProvider,
      vv.a_2<Schedulers> schedulersProvider,
      vv.a_2<VodPlaybackGate> vodPlaybackGateProvider) {
    return new ContentRepositoryFactory(module, contextProvider, httpClientProvider, trackStorageProvider, schedulersProvider, vodPlaybackGateProvider);
  }

  /**
   * Static form lets callers that already hold the dependencies build the listener without a
   * factory instance.
   */
  public static VodPlaybackListener provideContentRepository(VodModule instance, Context context,
      HttpClient2 httpClient, GalteLixStorage trackStorage, Schedulers schedulers,
      VodPlaybackGate vodPlaybackGate) {
    // Argument order must match provideVodAnalyticsGateway; the gateway result passes through
    // iu.h_2.f.
    return iu.h_2.f(instance.provideVodAnalyticsGateway(context, httpClient, trackStorage, schedulers, vodPlaybackGate));
  }

  @Override
  public VodPlaybackListener get() {
    // Each provider's get() is called per invocation, so scoping depends on those providers.
    return provideContentRepository(module, contextProvider.get(), httpClientProvider.get(), trackStorageProvider.get(), schedulersProvider.get(), vodPlaybackGateProvider.get());
  }
}
