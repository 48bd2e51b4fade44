package data.api;

import com.google.gson.Gson;

import app.config5.DeviceType;

import app.core.manager.StringResolver;

import iu.d_2;

import vv.a_2;

/**
 * Provider that builds a new ApiHelperImpl on every get(), resolving all eight dependencies each
 * time.
 */
public final class FavoritesPresenterFactory implements d_2<ApiHelperImpl> {
  private final a_2<BffGraphqlService> presenterConfig;

  private final a_2<FavoriteApi> api;

  private final a_2<BffPlaceholderRequest> store;

  private final a_2<DeviceType> deviceInfo;

  private final a_2<Gson> gson;

  private final a_2<StringResolver> analytics;

  private final a_2<String> userId;

  private final a_2<String> accountId;

  public FavoritesPresenterFactory(a_2<BffGraphqlService> presenterConfig,
      a_2<FavoriteApi> api, a_2<BffPlaceholderRequest> store,
      a_2<DeviceType> deviceInfo, a_2<Gson> gson,
      a_2<StringResolver> analytics, a_2<String> userId,
      a_2<String> accountId) {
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
    // Arguments must keep the constructor's order; userId and accountId are both Strings, so
    // swapping them still compiles.
    return newInstance(presenterConfig.get(), api.get(), store.get(), deviceInfo.get(), gson.get(), analytics.get(), userId.get(), accountId.get());
  }

  public static FavoritesPresenterFactory create(a_2<BffGraphqlService> presenterConfig,
      a_2<FavoriteApi> api, a_2<BffPlaceholderRequest> store,
      a_2<DeviceType> deviceInfo, a_2<Gson> gson,
      a_2<StringResolver> analytics, a_2<String> userId,
      a_2<String> accountId) {
    return new FavoritesPresenterFactory(presenterConfig, api, store, deviceInfo, gson, analytics, userId, accountId);
  }

  /**
   * Same two adjacent String parameters here; callers get no type check on their order.
   */
  public static ApiHelperImpl newInstance(BffGraphqlService presenterConfig, FavoriteApi api,
      BffPlaceholderRequest store, DeviceType deviceInfo, Gson gson, StringResolver analytics,
      String userId, String accountId) {
    return new ApiHelperImpl(presenterConfig, api, store, deviceInfo, gson, analytics, userId, accountId);
  }
}
