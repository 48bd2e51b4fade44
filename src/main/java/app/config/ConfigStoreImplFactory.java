package app.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Builds the local store from preferences, Gson and the selected path; a new instance per get
 * call.
 */
public final class ConfigStoreImplFactory implements iu.d_2<LocalAppConfigRepo> {
  private final vv.a_2<SharedPreferences> sharedPreferencesProvider;

  private final vv.a_2<Gson> gsonProvider;

  private final vv.a_2<String> pathProvider;

  public ConfigStoreImplFactory(
      vv.a_2<SharedPreferences> sharedPreferencesProvider, vv.a_2<Gson> gsonProvider, vv.a_2<String> pathProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.pathProvider = pathProvider;
  }

  public static ConfigStoreImplFactory create(
      vv.a_2<SharedPreferences> sharedPreferencesProvider, vv.a_2<Gson> gsonProvider, vv.a_2<String> pathProvider) {
    return new ConfigStoreImplFactory(sharedPreferencesProvider, gsonProvider, pathProvider);
  }

  /**
   * The path may be empty when none was saved in preferences.
   */
  public static LocalAppConfigRepo newInstance(SharedPreferences sharedPreferences, Gson gson, String path) {
    return new LocalAppConfigRepo(sharedPreferences, gson, path);
  }

  @Override
  public LocalAppConfigRepo get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), pathProvider.get());
  }
}
