/*
 * Builds an ApiHelperImpl for injection from eight providers and passes their values straight to
 * its constructor in a fixed order. get calls every provider once per call and constructs a new
 * ApiHelperImpl each time. create and the constructor only store the providers. Unlike the
 * module-backed factories, this one applies no null check to the inputs or the result.
 */
package data.api;

import com.google.gson.Gson;

import app.config5.DeviceType;

import app.core.manager.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenterFactory implements Factory<ApiHelperImpl> {
  private final Provider<BffGraphqlService> presenterConfig;

  private final Provider<FavoriteApi> api;

  private final Provider<IdmApi> store;

  private final Provider<DeviceType> deviceInfo;

  private final Provider<Gson> gson;

  private final Provider<StringResolver> analytics;

  private final Provider<String> userId;

  private final Provider<String> accountId;

  public FavoritesPresenterFactory(Provider<BffGraphqlService> presenterConfig,
      Provider<FavoriteApi> api, Provider<IdmApi> store,
      Provider<DeviceType> deviceInfo, Provider<Gson> gson,
      Provider<StringResolver> analytics, Provider<String> userId,
      Provider<String> accountId) {
    this.presenterConfig = presenterConfig;
    this.api = api;
    this.store = store;
    this.deviceInfo = deviceInfo;
    this.gson = gson;
    this.analytics = analytics;
    this.userId = userId;
    this.accountId = accountId;
  }

  @Override
  public ApiHelperImpl get() {
    // userId and accountId are both Provider<String>. Swapping their positions here or in
    // newInstance still compiles but silently exchanges the two values.
    return newInstance(presenterConfig.get(), api.get(), store.get(), deviceInfo.get(), gson.get(), analytics.get(), userId.get(), accountId.get());
  }

  public static FavoritesPresenterFactory create(Provider<BffGraphqlService> presenterConfig,
      Provider<FavoriteApi> api, Provider<IdmApi> store,
      Provider<DeviceType> deviceInfo, Provider<Gson> gson,
      Provider<StringResolver> analytics, Provider<String> userId,
      Provider<String> accountId) {
    return new FavoritesPresenterFactory(presenterConfig, api, store, deviceInfo, gson, analytics, userId, accountId);
  }

  public static ApiHelperImpl newInstance(BffGraphqlService presenterConfig, FavoriteApi api,
      IdmApi store, DeviceType deviceInfo, Gson gson, StringResolver analytics,
      String userId, String accountId) {
    // The order must match ApiHelperImpl's constructor parameter by parameter.
    return new ApiHelperImpl(presenterConfig, api, store, deviceInfo, gson, analytics, userId, accountId);
  }
}
