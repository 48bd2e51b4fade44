/*
 * Creates a new EnvironmentConfigInitializer around the EnvConfig from its provider on every get;
 * the constructor is called directly, with no module and no null check.
 */
package app.config2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoritesServiceFactory implements Factory<EnvironmentConfigInitializer> {
  private final Provider<EnvConfig> provider;

  public FavoritesServiceFactory(Provider<EnvConfig> provider) {
    this.provider = provider;
  }

  public static FavoritesServiceFactory create(Provider<EnvConfig> provider) {
    return new FavoritesServiceFactory(provider);
  }

  public static EnvironmentConfigInitializer provide(EnvConfig configService) {
    return new EnvironmentConfigInitializer(configService);
  }

  @Override
  public EnvironmentConfigInitializer get() {
    return provide(provider.get());
  }
}
