/*
 * Factory with a single dependency: each get reads the EnvConfig provider and builds a new
 * IterableKitStartupInitializer through newInstance.
 */
package app.startup;

import app.config2.EnvConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryOnlyFactory implements Factory<IterableKitStartupInitializer> {
  /**
   * Despite its name, supplies the EnvConfig, and no repository type is involved.
   */
  private final Provider<EnvConfig> repositoryProvider;

  public RepositoryOnlyFactory(Provider<EnvConfig> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryOnlyFactory create(Provider<EnvConfig> repositoryProvider) {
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
