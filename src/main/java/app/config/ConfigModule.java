package app.config;

import a10.d0_2;

import android.content.SharedPreferences;

import app.core.manager.AppResources;

import com.nbcu.tve.bravotv.androidtv.R;

import com.google.gson.Gson;

import uz.a0_2;

/**
 * Provider methods for the config graph, each called through a factory class that wraps its
 * result.
 */
public final class ConfigModule {

  public final Gson provideGson() {
    return new Gson();
  }

  public final b10.a_2 provideConverterFactory(Gson gson) {
    return b10.a_2.g(gson);
  }

  /**
   * Builds the API against the config base URL of the app settings; the trailing slash is kept because relative endpoint
   * paths resolve against it.
   */
  public final ConfigApi provideConfigApi(a0_2 client, b10.a_2 retrofitPlatform) {
    return new d0_2.b_2()
            .c(AppResources.getInstance().getString(R.string.config_base_url))
            .b(retrofitPlatform)
            .g(client)
            .a(m7.f_2.d())
            .e()
            .b(ConfigApi.class);
  }

  public final ConfigRepository provideConfigSource(ConfigProviderImpl source) {
    return source;
  }

  public final LocalConfigRepository provideConfigStore(LocalAppConfigRepo store) {
    return store;
  }

  public final RemoteConfigRepository provideConfigManager(RemoteConfigRepoImpl manager) {
    return manager;
  }

  /**
   * Falls back to an empty string when no path was saved, so consumers get a non-null value.
   */
  public final String provideSelectedConfigPath(SharedPreferences sharedPreferences) {
    return sharedPreferences.getString("selected_config_path", "");
  }
}
