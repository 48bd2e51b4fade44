package app.config;

/**
 * Exposes the concrete local store as the local repository interface for injection.
 */
public final class ConfigStoreFactory implements iu.d_2<LocalConfigRepository> {
  private final ConfigModule module;

  private final vv.a_2<LocalAppConfigRepo> storeProvider;

  public ConfigStoreFactory(ConfigModule module, vv.a_2<LocalAppConfigRepo> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static ConfigStoreFactory create(
      ConfigModule module, vv.a_2<LocalAppConfigRepo> storeProvider) {
    return new ConfigStoreFactory(module, storeProvider);
  }

  public static LocalConfigRepository proxyProvideConfigStore(
      ConfigModule instance, LocalAppConfigRepo store) {
    return iu.h_2.f(instance.provideConfigStore(store));
  }

  @Override
  public LocalConfigRepository get() {
    return proxyProvideConfigStore(module, storeProvider.get());
  }
}
