/*
 * Exposes the concrete RemoteConfigRepoImpl as the RemoteConfigRepository interface.
 * ConfigModule.provideConfigManager returns its argument unchanged, so the result is whatever
 * instance the manager provider yields, after a null check.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigManagerFactory implements Factory<RemoteConfigRepository> {
  private final ConfigModule module;

  private final Provider<RemoteConfigRepoImpl> managerProvider;

  public ConfigManagerFactory(
      ConfigModule module, Provider<RemoteConfigRepoImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static ConfigManagerFactory create(
      ConfigModule module, Provider<RemoteConfigRepoImpl> managerProvider) {
    return new ConfigManagerFactory(module, managerProvider);
  }

  public static RemoteConfigRepository proxyProvideConfigManager(
      ConfigModule instance, RemoteConfigRepoImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigManager(manager));
  }

  @Override
  public RemoteConfigRepository get() {
    // The provider is asked on every get(), not once at construction, so whether instances are
    // shared depends on the provider passed in.
    return proxyProvideConfigManager(module, managerProvider.get());
  }
}
