package app.startup;

import app.config2.EnvConfig;

import factory.Factory2;
import provider.Provider2;

/**
 * Builds an IterableKitStartupInitializer from the EnvConfig alone, creating a new one on every
 * get.
 */
public final class RepositoryOnlyFactory implements Factory2<IterableKitStartupInitializer> {
  private final Provider2<EnvConfig> repositoryProvider;

  public RepositoryOnlyFactory(Provider2<EnvConfig> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryOnlyFactory create(Provider2<EnvConfig> repositoryProvider) {
    return new RepositoryOnlyFactory(repositoryProvider);
  }

  public static IterableKitStartupInitializer newInstance(EnvConfig envConfig) {
    return new IterableKitStartupInitializer(envConfig);
  }

  @Override
  public IterableKitStartupInitializer get() {
    return newInstance(repositoryProvider.get());
  }
}
