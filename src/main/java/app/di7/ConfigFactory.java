/*
 * Supplies ClientConfig.Options by reading an EnvConfig from its provider on each get() and
 * passing it to NetworkModule.provideClientOptions; the options are the same type that the
 * HttpClient factory here takes as its input.
 */
package app.di7;

import app.config2.EnvConfig;
import client.ClientConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<ClientConfig.Options> {
  private final NetworkModule module;

  private final Provider<EnvConfig> providerProvider;

  public ConfigFactory(NetworkModule module, Provider<EnvConfig> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientConfig.Options get() {
    return provideInstance(module, providerProvider.get());
  }

  public static ConfigFactory create(NetworkModule module,
      Provider<EnvConfig> providerProvider) {
    return new ConfigFactory(module, providerProvider);
  }

  public static ClientConfig.Options provideInstance(NetworkModule module, EnvConfig envConfig) {
    // A null options object throws NullPointerException here, before it can reach the HTTP client
    // builder.
    return Preconditions.checkNotNull(module.provideClientOptions(envConfig));
  }
}
