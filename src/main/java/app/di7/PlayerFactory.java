package app.di7;

import data.api.FavoriteApi;
import app.config2.EnvConfig;
import converter.RetrofitPlatform;
import factory.DaggerProviders;
import factory.Factory2;
import http.HttpClient2;
import provider.Provider2;

/**
 * Builds the FavoriteApi from the HttpClient2, EnvConfig and RetrofitPlatform providers.
 */
public final class PlayerFactory implements Factory2<FavoriteApi> {
  private final NetworkModule module;

  private final Provider2<HttpClient2> httpClientProvider;

  private final Provider2<EnvConfig> envConfigProvider;

  private final Provider2<RetrofitPlatform> clientProvider;

  public PlayerFactory(NetworkModule module, Provider2<HttpClient2> httpClientProvider,
      Provider2<EnvConfig> envConfigProvider, Provider2<RetrofitPlatform> clientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FavoriteApi get() {
    // All three dependencies are resolved in this order first; a failure in any of them stops
    // creation.
    return provideInstance(module, httpClientProvider.get(), envConfigProvider.get(), clientProvider.get());
  }

  public static PlayerFactory create(NetworkModule module,
      Provider2<HttpClient2> httpClientProvider, Provider2<EnvConfig> envConfigProvider,
      Provider2<RetrofitPlatform> clientProvider) {
    return new PlayerFactory(module, httpClientProvider, envConfigProvider, clientProvider);
  }

  public static FavoriteApi provideInstance(NetworkModule module, HttpClient2 httpClient,
      EnvConfig envConfig, RetrofitPlatform client) {
    // The argument order must match provideFavoriteApi; a null result fails here.
    return DaggerProviders.checkNotNull(module.provideFavoriteApi(httpClient, envConfig, client));
  }
}
