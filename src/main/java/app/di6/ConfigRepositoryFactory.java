/*
 * Supplies VodRepository to Dagger by calling VodModule.provideVodRepository with an Application,
 * PlaybackControls, OkHttpClient and Schedulers, each held as a provider. Dependencies are
 * resolved only when get() runs, not at construction. No result is kept, so each call resolves all
 * four again and invokes the module once.
 */
package app.di6;

import app.vod.player.VodRepository;

import android.app.Application;

import okhttp3.OkHttpClient;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<VodRepository> {
  private final VodModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<PlaybackControls> playbackControlsProvider;

  private final javax.inject.Provider<OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<Schedulers> schedulersProvider;

  /**
   * Only stores the module and the providers; no provider is called here, so building the factory
   * creates no dependency.
   */
  public ConfigRepositoryFactory(VodModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PlaybackControls> playbackControlsProvider,
      javax.inject.Provider<OkHttpClient> httpClientProvider, javax.inject.Provider<Schedulers> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.playbackControlsProvider = playbackControlsProvider;
    this.httpClientProvider = httpClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ConfigRepositoryFactory create(VodModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PlaybackControls> playbackControlsProvider,
      javax.inject.Provider<OkHttpClient> httpClientProvider, javax.inject.Provider<Schedulers> schedulersProvider) {
    return new ConfigRepositoryFactory(module, applicationProvider, playbackControlsProvider, httpClientProvider, schedulersProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException instead of returning.
   */
  public static VodRepository provideConfigRepository(VodModule instance, Application application,
      PlaybackControls playbackControls, OkHttpClient httpClient, Schedulers schedulers) {
    // Argument order must match provideVodRepository; the result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodRepository(application, playbackControls, httpClient, schedulers));
  }

  @Override
  public VodRepository get() {
    // Java evaluates these arguments left to right, so the providers are read in parameter order,
    // each once per call.
    return provideConfigRepository(module, applicationProvider.get(), playbackControlsProvider.get(), httpClientProvider.get(), schedulersProvider.get());
  }
}
