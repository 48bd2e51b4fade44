/*
 * Supplies a BffPlaceholderRequest. Each get() resolves an OkHttpClient, an EnvConfig and a
 * RetrofitPlatform and hands all three to NetworkModule.provideBffPlaceholderRequest. Which
 * RetrofitPlatform arrives depends on how clientProvider is wired, not on this class.
 */
package app.di7;

import data.api.BffPlaceholderRequest;
import app.config2.EnvConfig;
import converter.RetrofitPlatform;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Builds the BffPlaceholderRequest from the OkHttpClient, EnvConfig and RetrofitPlatform providers.
 */
public final class PlaybackFactory implements Factory<BffPlaceholderRequest> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EnvConfig> envConfigProvider;

  /**
   * Any RetrofitPlatform provider fits this slot; both the API-client and the client factories in
   * this package produce that type.
   */
  private final Provider<RetrofitPlatform> clientProvider;

  public PlaybackFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<EnvConfig> envConfigProvider, Provider<RetrofitPlatform> clientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BffPlaceholderRequest get() {
    // The three providers are called left to right in argument order; a null from any of them is
    // not checked here, only the module's result is.
    return provideInstance(module, httpClientProvider.get(), envConfigProvider.get(), clientProvider.get());
  }

  public static PlaybackFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<EnvConfig> envConfigProvider,
      Provider<RetrofitPlatform> clientProvider) {
    return new PlaybackFactory(module, httpClientProvider, envConfigProvider, clientProvider);
  }

  public static BffPlaceholderRequest provideInstance(NetworkModule module,
      OkHttpClient httpClient, EnvConfig envConfig, RetrofitPlatform client) {
    return Preconditions.checkNotNull(module.provideBffPlaceholderRequest(httpClient, envConfig, client));
  }
}
