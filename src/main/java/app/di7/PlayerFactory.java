/*
 * Supplies a FavoriteApi. Each get() resolves an OkHttpClient, an EnvConfig and a RetrofitPlatform
 * from providers and passes them to NetworkModule.provideFavoriteApi. It has the same shape as the
 * playback request factory but calls a different module method.
 */
package app.di7;

import data.api.FavoriteApi;
import app.config2.EnvConfig;
import converter.RetrofitPlatform;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Builds the FavoriteApi from the OkHttpClient, EnvConfig and RetrofitPlatform providers.
 */
public final class PlayerFactory implements Factory<FavoriteApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EnvConfig> envConfigProvider;

  private final Provider<RetrofitPlatform> clientProvider;

  public PlayerFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<EnvConfig> envConfigProvider, Provider<RetrofitPlatform> clientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FavoriteApi get() {
    // Java evaluates the provider calls left to right, so the HTTP client is resolved before the
    // config and the platform.
    return provideInstance(module, httpClientProvider.get(), envConfigProvider.get(), clientProvider.get());
  }

  public static PlayerFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<EnvConfig> envConfigProvider,
      Provider<RetrofitPlatform> clientProvider) {
    return new PlayerFactory(module, httpClientProvider, envConfigProvider, clientProvider);
  }

  public static FavoriteApi provideInstance(NetworkModule module, OkHttpClient httpClient,
      EnvConfig envConfig, RetrofitPlatform client) {
    // Only the returned FavoriteApi is null-checked; null inputs reach the module method as they
    // are.
    return Preconditions.checkNotNull(module.provideFavoriteApi(httpClient, envConfig, client));
  }
}
