package app.config;

/**
 * Exposes the concrete remote implementation as the remote repository interface for injection.
 */
public final class ConfigManagerFactory implements iu.d_2<RemoteConfigRepository> {
  private final ConfigModule module;

  private final vv.a_2<RemoteConfigRepoImpl> managerProvider;

  public ConfigManagerFactory(
      ConfigModule module, vv.a_2<RemoteConfigRepoImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static ConfigManagerFactory create(
      ConfigModule module, vv.a_2<RemoteConfigRepoImpl> managerProvider) {
    return new ConfigManagerFactory(module, managerProvider);
  }

  public static RemoteConfigRepository proxyProvideConfigManager(
      ConfigModule instance, RemoteConfigRepoImpl manager) {
    return iu.h_2.f(instance.provideConfigManager(manager));
  }

  @Override
  public RemoteConfigRepository get() {
    return proxyProvideConfigManager(module, managerProvider.get());
  }
}
