/*
 * Exposes LocalAppConfigRepo under the LocalConfigRepository interface. get() takes an instance
 * from the store provider and passes it through ConfigModule.provideConfigStore, which returns the
 * same object.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<LocalConfigRepository> {
  private final ConfigModule module;

  private final Provider<LocalAppConfigRepo> storeProvider;

  public ConfigStoreFactory(ConfigModule module, Provider<LocalAppConfigRepo> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static ConfigStoreFactory create(
      ConfigModule module, Provider<LocalAppConfigRepo> storeProvider) {
    return new ConfigStoreFactory(module, storeProvider);
  }

  public static LocalConfigRepository proxyProvideConfigStore(
      ConfigModule instance, LocalAppConfigRepo store) {
    // A null store from the provider fails here as a NullPointerException, not later at its first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigStore(store));
  }

  @Override
  public LocalConfigRepository get() {
    return proxyProvideConfigStore(module, storeProvider.get());
  }
}
