/*
 * Supplies a Gson from NetworkModule.provideSettingsGson, one of several Gson-producing module
 * methods, each reached by its own factory here; it has no inputs besides the module and throws
 * NullPointerException on a null result.
 */
package app.di7;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SettingsGsonFactory implements Factory<Gson> {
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
    return Preconditions.checkNotNull(module.provideSettingsGson());
  }
}
