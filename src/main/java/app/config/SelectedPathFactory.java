package app.config;

import android.content.SharedPreferences;

/**
 * Supplies the stored config path string, read from preferences each time get is called.
 */
public final class SelectedPathFactory implements iu.d_2<String> {
  private final ConfigModule module;

  private final vv.a_2<SharedPreferences> sharedPreferencesProvider;

  public SelectedPathFactory(
      ConfigModule module, vv.a_2<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SelectedPathFactory create(
      ConfigModule module, vv.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new SelectedPathFactory(module, sharedPreferencesProvider);
  }

  public static String proxyProvideSelectedPath(
      ConfigModule instance, SharedPreferences sharedPreferences) {
    // The preference read falls back to an empty string, so an unset path arrives here empty
    // rather than null.
    return iu.h_2.f(instance.provideSelectedConfigPath(sharedPreferences));
  }

  @Override
  public String get() {
    return proxyProvideSelectedPath(module, sharedPreferencesProvider.get());
  }
}
