package app.di7;

import client.ClientConfig;
import factory.DaggerProviders;
import factory.Factory2;
import http.HttpClient;
import provider.Provider2;

/**
 * Builds the HttpClient from ClientConfig.Options.
 */
public final class ProfileFactory implements Factory2<HttpClient> {
  private final NetworkModule module;

  private final Provider2<ClientConfig.Options> providerProvider;

  public ProfileFactory(NetworkModule module, Provider2<ClientConfig.Options> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public HttpClient get() {
    // Options are fetched from the provider each time get() runs, so a new value is used if the
    // provider yields one.
    return provideInstance(module, providerProvider.get());
  }

  public static ProfileFactory create(NetworkModule module,
      Provider2<ClientConfig.Options> providerProvider) {
    return new ProfileFactory(module, providerProvider);
  }

  public static HttpClient provideInstance(NetworkModule module,
      ClientConfig.Options options) {
    // A null client from the module fails here at injection.
    return DaggerProviders.checkNotNull(module.provideHttpClient(options));
  }
}
