package app.di7;

import com.google.gson.Gson;

import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the Gson from provideSettingsGson, distinct from the app and default Gson factories.
 */
public final class SettingsGsonFactory implements Factory2<Gson> {
  private final NetworkModule module;

  public SettingsGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static SettingsGsonFactory create(NetworkModule module) {
    return new SettingsGsonFactory(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    // Rejects a null Gson from the module.
    return DaggerProviders.checkNotNull(module.provideSettingsGson());
  }
}
