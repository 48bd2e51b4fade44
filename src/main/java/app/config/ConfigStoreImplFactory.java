/*
 * Builds LocalAppConfigRepo from SharedPreferences, a Gson and the selected config path by calling
 * its constructor directly. Unlike the module-backed factories, it applies no null check to the
 * result. get() takes all three from their providers on each call.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class ConfigStoreImplFactory implements Factory<LocalAppConfigRepo> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Resolved at each get(), so a new store receives the path stored at that moment.
   */
  private final Provider<String> pathProvider;

  public ConfigStoreImplFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<String> pathProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.pathProvider = pathProvider;
  }

  public static ConfigStoreImplFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<String> pathProvider) {
    return new ConfigStoreImplFactory(sharedPreferencesProvider, gsonProvider, pathProvider);
  }

  public static LocalAppConfigRepo newInstance(SharedPreferences sharedPreferences, Gson gson, String path) {
    return new LocalAppConfigRepo(sharedPreferences, gson, path);
  }

  @Override
  public LocalAppConfigRepo get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), pathProvider.get());
  }
}
