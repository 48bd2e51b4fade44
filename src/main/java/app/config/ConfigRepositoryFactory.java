/*
 * Builds ConfigProviderImpl from four inputs: a local store, a remote manager, the selected config
 * path and the app config data. Each is taken from its provider when get() runs.
 * ConfigSourceFactory takes a provider of this same type and exposes the result as
 * ConfigRepository.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cylara.config.AppConfigData;

public final class ConfigRepositoryFactory implements Factory<ConfigProviderImpl> {
  private final Provider<LocalConfigRepository> storeProvider;

  private final Provider<RemoteConfigRepository> managerProvider;

  /**
   * The path reaches ConfigProviderImpl as a plain String, so its value is the one current when
   * get() runs. A later change to the stored selection reaches only instances built afterwards.
   */
  private final Provider<String> pathProvider;

  private final Provider<AppConfigData> appConfigDataProvider;

  public ConfigRepositoryFactory(
      Provider<LocalConfigRepository> storeProvider,
      Provider<RemoteConfigRepository> managerProvider,
      Provider<String> pathProvider,
      Provider<AppConfigData> appConfigDataProvider) {
    this.storeProvider = storeProvider;
    this.managerProvider = managerProvider;
    this.pathProvider = pathProvider;
    this.appConfigDataProvider = appConfigDataProvider;
  }

  public static ConfigRepositoryFactory create(
      Provider<LocalConfigRepository> storeProvider,
      Provider<RemoteConfigRepository> managerProvider,
      Provider<String> pathProvider,
      Provider<AppConfigData> appConfigDataProvider) {
    return new ConfigRepositoryFactory(
        storeProvider, managerProvider, pathProvider, appConfigDataProvider);
  }

  public static ConfigProviderImpl newInstance(
      LocalConfigRepository store,
      RemoteConfigRepository manager,
      String selectedConfigPath,
      AppConfigData appConfigData) {
    return new ConfigProviderImpl(store, manager, selectedConfigPath, appConfigData);
  }

  @Override
  public ConfigProviderImpl get() {
    // Providers are resolved in constructor-argument order: store, manager, path, then config
    // data.
    return newInstance(
        storeProvider.get(),
        managerProvider.get(),
        pathProvider.get(),
        appConfigDataProvider.get());
  }
}
