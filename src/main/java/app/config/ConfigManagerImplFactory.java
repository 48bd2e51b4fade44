package app.config;

import com.cylara.config.AppConfigData;

/**
 * Builds the remote implementation from the config API and the app config data, new per get call.
 */
public final class ConfigManagerImplFactory implements iu.d_2<RemoteConfigRepoImpl> {
  private final vv.a_2<ConfigApi> configApiProvider;

  private final vv.a_2<AppConfigData> appConfigDataProvider;

  public ConfigManagerImplFactory(
      vv.a_2<ConfigApi> configApiProvider,
      vv.a_2<AppConfigData> appConfigDataProvider) {
    this.configApiProvider = configApiProvider;
    this.appConfigDataProvider = appConfigDataProvider;
  }

  public static ConfigManagerImplFactory create(
      vv.a_2<ConfigApi> configApiProvider,
      vv.a_2<AppConfigData> appConfigDataProvider) {
    return new ConfigManagerImplFactory(configApiProvider, appConfigDataProvider);
  }

  public static RemoteConfigRepoImpl newInstance(ConfigApi configApi, AppConfigData appConfigData) {
    // Argument order matches the constructor: API first, app config data second.
    return new RemoteConfigRepoImpl(configApi, appConfigData);
  }

  @Override
  public RemoteConfigRepoImpl get() {
    return newInstance(configApiProvider.get(), appConfigDataProvider.get());
  }
}
