/*
 * Creates a new ConfigProviderStartupInitializer on each get from a ConfigRepository and an
 * EnvConfig, taken from the two stored providers.
 */
package app.startup;

import app.config.ConfigRepository;
import app.config2.EnvConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ConfigProviderStartupInitializer> {
  /**
   * Supplies the ConfigRepository, while second supplies the EnvConfig; get passes them in that
   * order.
   */
  private final Provider<ConfigRepository> first;

  private final Provider<EnvConfig> second;

  public RepositoryFactory(Provider<ConfigRepository> first, Provider<EnvConfig> second) {
    this.first = first;
    this.second = second;
  }

  public static RepositoryFactory create(Provider<ConfigRepository> first, Provider<EnvConfig> second) {
    return new RepositoryFactory(first, second);
  }

  public static ConfigProviderStartupInitializer newInstance(ConfigRepository configRepository,
      EnvConfig envConfig) {
    return new ConfigProviderStartupInitializer(configRepository, envConfig);
  }

  @Override
  public ConfigProviderStartupInitializer get() {
    return newInstance(first.get(), second.get());
  }
}
