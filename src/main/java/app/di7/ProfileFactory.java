/*
 * Supplies an HttpClient by resolving ClientConfig.Options from its provider on each get() and
 * passing them to NetworkModule.provideHttpClient; the result is the same type the OkHttpClient
 * factory here takes together with an HttpCache.
 */
package app.di7;

import client.ClientConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import http.HttpClient;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<ClientConfig.Options> providerProvider;

  public ProfileFactory(NetworkModule module, Provider<ClientConfig.Options> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public HttpClient get() {
    return provideInstance(module, providerProvider.get());
  }

  public static ProfileFactory create(NetworkModule module,
      Provider<ClientConfig.Options> providerProvider) {
    return new ProfileFactory(module, providerProvider);
  }

  public static HttpClient provideInstance(NetworkModule module,
      ClientConfig.Options options) {
    // checkNotNull throws NullPointerException on a null client.
    return Preconditions.checkNotNull(module.provideHttpClient(options));
  }
}
