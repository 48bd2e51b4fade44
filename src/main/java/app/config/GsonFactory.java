package app.config;

import com.google.gson.Gson;

/**
 * Supplies Gson through the module; every get returns the provider method's result.
 */
public final class GsonFactory implements iu.d_2<Gson> {
  private final ConfigModule module;

  public GsonFactory(ConfigModule module) {
    this.module = module;
  }

  public static GsonFactory create(ConfigModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(ConfigModule instance) {
    return iu.h_2.f(instance.provideGson());
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }
}
