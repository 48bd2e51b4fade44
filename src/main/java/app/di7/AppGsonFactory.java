/*
 * Supplies a Gson from NetworkModule.provideAppGson with no other dependencies; get() and the
 * static provideInstance share one path, and a null from the module throws NullPointerException.
 */
package app.di7;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public AppGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static AppGsonFactory create(NetworkModule module) {
    return new AppGsonFactory(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideAppGson());
  }
}
