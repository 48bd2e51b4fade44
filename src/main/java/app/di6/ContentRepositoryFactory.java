/*
 * Supplies VodPlaybackListener to Dagger by calling VodModule.provideVodAnalyticsGateway with a
 * Context, OkHttpClient, GalteLixStorage, Schedulers and VodPlaybackGate. All five dependencies
 * are providers resolved on each get() call, and no result is kept. TrackerProviderFactory in this
 * package is a factory of that same VodPlaybackGate type, built through provideVodValidator.
 */
package app.di6;

import app.vod.player.VodPlaybackGate;
import app.vod.player.VodPlaybackListener;

import android.content.Context;

import okhttp3.OkHttpClient;
import scheduling.Schedulers;
import player.track.GalteLixStorage;

public final class ContentRepositoryFactory implements dagger.internal.Factory<VodPlaybackListener> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<GalteLixStorage> trackStorageProvider;

  private final javax.inject.Provider<Schedulers> schedulersProvider;

  /**
   * The gate is resolved only when get() runs, last among the five arguments.
   */
  private final javax.inject.Provider<VodPlaybackGate> vodPlaybackGateProvider;

  public ContentRepositoryFactory(VodModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<GalteLixStorage> trackStorageProvider,
      javax.inject.Provider<Schedulers> schedulersProvider,
      javax.inject.Provider<VodPlaybackGate> vodPlaybackGateProvider) {
    // Only stores references; no provider is called here.
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.trackStorageProvider = trackStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.vodPlaybackGateProvider = vodPlaybackGateProvider;
  }

  public static ContentRepositoryFactory create(VodModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<GalteLixStorage> trackStorageProvider,
      javax.inject.Provider<Schedulers> schedulersProvider,
      javax.inject.Provider<VodPlaybackGate> vodPlaybackGateProvider) {
    return new ContentRepositoryFactory(module, contextProvider, httpClientProvider, trackStorageProvider, schedulersProvider, vodPlaybackGateProvider);
  }

  /**
   * A null gateway from the module makes the check throw NullPointerException instead of
   * returning.
   */
  public static VodPlaybackListener provideContentRepository(VodModule instance, Context context,
      OkHttpClient httpClient, GalteLixStorage trackStorage, Schedulers schedulers,
      VodPlaybackGate vodPlaybackGate) {
    // Argument order must match provideVodAnalyticsGateway; the gateway result passes through
    // dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodAnalyticsGateway(context, httpClient, trackStorage, schedulers, vodPlaybackGate));
  }

  @Override
  public VodPlaybackListener get() {
    // Each call resolves all five providers in parameter order and calls the module exactly once.
    return provideContentRepository(module, contextProvider.get(), httpClientProvider.get(), trackStorageProvider.get(), schedulersProvider.get(), vodPlaybackGateProvider.get());
  }
}
