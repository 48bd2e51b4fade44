package app.di7;

import com.google.gson.Gson;

import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the Gson from the module's provideGson, one of three Gson factories here.
 */
public final class GsonFactory implements Factory2<Gson> {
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
    // Rejects a null Gson.
    return DaggerProviders.checkNotNull(module.provideGson());
  }
}
