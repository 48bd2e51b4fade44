/*
 * Supplies Gson from ConfigModule.provideGson, which takes no dependencies. Each get() builds a
 * new Gson with the section, item and BffImage adapters registered, rather than returning a shared
 * one.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
  private final ConfigModule module;

  public GsonFactory(ConfigModule module) {
    this.module = module;
  }

  public static GsonFactory create(ConfigModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }
}
