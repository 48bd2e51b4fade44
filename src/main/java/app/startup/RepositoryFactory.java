package app.startup;

import app.config.ConfigRepository;
import app.config2.EnvConfig;

import factory.Factory2;
import provider.Provider2;

/**
 * Creates a ConfigProviderStartupInitializer per get; first supplies the repository and second the
 * environment config.
 */
public final class RepositoryFactory implements Factory2<ConfigProviderStartupInitializer> {
  private final Provider2<ConfigRepository> first;

  private final Provider2<EnvConfig> second;

  public RepositoryFactory(Provider2<ConfigRepository> first, Provider2<EnvConfig> second) {
    this.first = first;
    this.second = second;
  }

  public static RepositoryFactory create(Provider2<ConfigRepository> first, Provider2<EnvConfig> second) {
    return new RepositoryFactory(first, second);
  }

  public static ConfigProviderStartupInitializer newInstance(ConfigRepository configRepository,
      EnvConfig envConfig) {
    return new ConfigProviderStartupInitializer(configRepository, envConfig);
  }

  @Override
  public ConfigProviderStartupInitializer get() {
    // Both providers are resolved each call, so the instance scope depends on the providers
    // themselves.
    return newInstance(first.get(), second.get());
  }
}
