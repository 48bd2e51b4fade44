package app.config;

import com.cylara.config.AppConfigData;

/**
 * Constructs a new provider per get call from the local store, the remote manager, the selected
 * path and the app config data.
 */
public final class ConfigRepositoryFactory implements iu.d_2<ConfigProviderImpl> {
  private final vv.a_2<LocalConfigRepository> storeProvider;

  private final vv.a_2<RemoteConfigRepository> managerProvider;

  private final vv.a_2<String> pathProvider;

  private final vv.a_2<AppConfigData> appConfigDataProvider;

  public ConfigRepositoryFactory(
      vv.a_2<LocalConfigRepository> storeProvider,
      vv.a_2<RemoteConfigRepository> managerProvider,
      vv.a_2<String> pathProvider,
      vv.a_2<AppConfigData> appConfigDataProvider) {
    this.storeProvider = storeProvider;
    this.managerProvider = managerProvider;
    this.pathProvider = pathProvider;
    this.appConfigDataProvider = appConfigDataProvider;
  }

  public static ConfigRepositoryFactory create(
      vv.a_2<LocalConfigRepository> storeProvider,
      vv.a_2<RemoteConfigRepository> managerProvider,
      vv.a_2<String> pathProvider,
      vv.a_2<AppConfigData> appConfigDataProvider) {
    return new ConfigRepositoryFactory(
        storeProvider, managerProvider, pathProvider, appConfigDataProvider);
  }

  /**
   * Argument order matches the constructor and must stay aligned with the values resolved in get.
   */
  public static ConfigProviderImpl newInstance(
      LocalConfigRepository store,
      RemoteConfigRepository manager,
      String selectedConfigPath,
      AppConfigData appConfigData) {
    return new ConfigProviderImpl(store, manager, selectedConfigPath, appConfigData);
  }

  @Override
  public ConfigProviderImpl get() {
    // Each dependency is resolved at this call, so the path reflects the preference value at
    // construction time.
    return newInstance(
        storeProvider.get(),
        managerProvider.get(),
        pathProvider.get(),
        appConfigDataProvider.get());
  }
}
