/*
 * Supplies the ConfigApi to Dagger. get() takes an OkHttpClient and a GsonConverterFactory from
 * its providers when it runs, not at construction. It hands them to ConfigModule.provideConfigApi,
 * which builds a new Retrofit instance on each call. The static helper lets a caller that already
 * holds the module and both dependencies bypass the providers.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public final class ConfigApiFactory implements Factory<ConfigApi> {
  private final ConfigModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ConfigApiFactory(
      ConfigModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static ConfigApiFactory create(
      ConfigModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ConfigApiFactory(module, clientProvider, converterFactoryProvider);
  }

  public static ConfigApi proxyProvideConfigApi(
      ConfigModule instance, OkHttpClient client, GsonConverterFactory converterFactory) {
    // Throws a NullPointerException if the module method returns null, so no caller receives a
    // null ConfigApi.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigApi(client, converterFactory));
  }

  @Override
  public ConfigApi get() {
    return proxyProvideConfigApi(module, clientProvider.get(), converterFactoryProvider.get());
  }
}
