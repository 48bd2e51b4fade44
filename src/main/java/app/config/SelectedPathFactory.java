/*
 * Supplies the selected config path, read from SharedPreferences under the key
 * selected_config_path. get() reads the preferences again on each call, so it returns the value
 * stored at that time.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.SharedPreferences;

public final class SelectedPathFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SelectedPathFactory(
      ConfigModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SelectedPathFactory create(
      ConfigModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SelectedPathFactory(module, sharedPreferencesProvider);
  }

  public static String proxyProvideSelectedPath(
      ConfigModule instance, SharedPreferences sharedPreferences) {
    // When the key is absent, getString falls back to the default given in ConfigModule, so that
    // case passes the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedConfigPath(sharedPreferences));
  }

  @Override
  public String get() {
    return proxyProvideSelectedPath(module, sharedPreferencesProvider.get());
  }
}
