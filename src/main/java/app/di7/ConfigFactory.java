package app.di7;

import app.config2.EnvConfig;
import client.ClientConfig;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Builds client options from EnvConfig.
 */
public final class ConfigFactory implements Factory2<ClientConfig.Options> {
  private final NetworkModule module;

  private final Provider2<EnvConfig> providerProvider;

  public ConfigFactory(NetworkModule module, Provider2<EnvConfig> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClientConfig.Options get() {
    // EnvConfig is pulled from its provider on each get() and passed straight to the module.
    return provideInstance(module, providerProvider.get());
  }

  public static ConfigFactory create(NetworkModule module,
      Provider2<EnvConfig> providerProvider) {
    return new ConfigFactory(module, providerProvider);
  }

  public static ClientConfig.Options provideInstance(NetworkModule module, EnvConfig envConfig) {
    // A null options object from the module fails here at injection.
    return DaggerProviders.checkNotNull(module.provideClientOptions(envConfig));
  }
}
