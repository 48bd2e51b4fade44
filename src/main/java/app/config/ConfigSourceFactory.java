/*
 * Exposes ConfigProviderImpl under the ConfigRepository interface. get() takes an instance from
 * the source provider and passes it through ConfigModule.provideConfigSource, which returns it
 * unchanged.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigSourceFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<ConfigProviderImpl> sourceProvider;

  public ConfigSourceFactory(ConfigModule module, Provider<ConfigProviderImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ConfigSourceFactory create(
      ConfigModule module, Provider<ConfigProviderImpl> sourceProvider) {
    return new ConfigSourceFactory(module, sourceProvider);
  }

  public static ConfigRepository proxyProvideConfigSource(
      ConfigModule instance, ConfigProviderImpl source) {
    // Throws a NullPointerException when the source is null, so no null ConfigRepository reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigSource(source));
  }

  @Override
  public ConfigRepository get() {
    return proxyProvideConfigSource(module, sourceProvider.get());
  }
}
