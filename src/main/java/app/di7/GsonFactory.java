/*
 * Supplies a Gson from NetworkModule.provideGson, separate from the module's other Gson-producing
 * methods reached by sibling factories; a null from the module throws NullPointerException.
 */
package app.di7;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideGson());
  }
}
