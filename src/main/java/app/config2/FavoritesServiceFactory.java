package app.config2;

import injection.Factory2;
import provider.Provider2;

/**
 * Despite its name, this factory produces an EnvironmentConfigInitializer, creating a new one on
 * every get().
 */
public final class FavoritesServiceFactory implements Factory2<EnvironmentConfigInitializer> {
  private final Provider2<EnvConfig> provider;

  public FavoritesServiceFactory(Provider2<EnvConfig> provider) {
    this.provider = provider;
  }

  public static FavoritesServiceFactory create(Provider2<EnvConfig> provider) {
    return new FavoritesServiceFactory(provider);
  }

  /**
   * Wraps the given EnvConfig directly; no validation is done here.
   */
  public static EnvironmentConfigInitializer provide(EnvConfig configService) {
    return new EnvironmentConfigInitializer(configService);
  }

  @Override
  public EnvironmentConfigInitializer get() {
    return provide(provider.get());
  }
}
