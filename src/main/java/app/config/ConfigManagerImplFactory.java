/*
 * Builds RemoteConfigRepoImpl by calling its constructor directly, with no module method and so no
 * null check. get() takes a ConfigApi and the AppConfigData from its providers on each call.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cylara.config.AppConfigData;

public final class ConfigManagerImplFactory implements Factory<RemoteConfigRepoImpl> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<AppConfigData> appConfigDataProvider;

  public ConfigManagerImplFactory(
      Provider<ConfigApi> configApiProvider,
      Provider<AppConfigData> appConfigDataProvider) {
    this.configApiProvider = configApiProvider;
    this.appConfigDataProvider = appConfigDataProvider;
  }

  public static ConfigManagerImplFactory create(
      Provider<ConfigApi> configApiProvider,
      Provider<AppConfigData> appConfigDataProvider) {
    return new ConfigManagerImplFactory(configApiProvider, appConfigDataProvider);
  }

  /**
   * get() uses this, and callers holding both dependencies can call it directly; each call
   * constructs a new instance.
   */
  public static RemoteConfigRepoImpl newInstance(ConfigApi configApi, AppConfigData appConfigData) {
    return new RemoteConfigRepoImpl(configApi, appConfigData);
  }

  @Override
  public RemoteConfigRepoImpl get() {
    return newInstance(configApiProvider.get(), appConfigDataProvider.get());
  }
}
