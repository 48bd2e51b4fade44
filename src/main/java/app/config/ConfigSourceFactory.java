package app.config;

/**
 * Exposes the concrete provider as the repository interface, so callers depend only on the
 * interface.
 */
public final class ConfigSourceFactory implements iu.d_2<ConfigRepository> {
  private final ConfigModule module;

  private final vv.a_2<ConfigProviderImpl> sourceProvider;

  public ConfigSourceFactory(ConfigModule module, vv.a_2<ConfigProviderImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ConfigSourceFactory create(
      ConfigModule module, vv.a_2<ConfigProviderImpl> sourceProvider) {
    return new ConfigSourceFactory(module, sourceProvider);
  }

  public static ConfigRepository proxyProvideConfigSource(
      ConfigModule instance, ConfigProviderImpl source) {
    return iu.h_2.f(instance.provideConfigSource(source));
  }

  @Override
  public ConfigRepository get() {
    return proxyProvideConfigSource(module, sourceProvider.get());
  }
}
