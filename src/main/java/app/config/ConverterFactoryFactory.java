package app.config;

import com.google.gson.Gson;

/**
 * Supplies the converter factory, resolving Gson from its provider at each get call.
 */
public final class ConverterFactoryFactory implements iu.d_2<b10.a_2> {
  private final ConfigModule module;

  private final vv.a_2<Gson> gsonProvider;

  public ConverterFactoryFactory(ConfigModule module, vv.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static ConverterFactoryFactory create(ConfigModule module, vv.a_2<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }

  public static b10.a_2 proxyProvideConverterFactory(ConfigModule instance, Gson gson) {
    // The converter is made from the Gson instance passed in, not from one held here.
    return iu.h_2.f(instance.provideConverterFactory(gson));
  }

  @Override
  public b10.a_2 get() {
    return proxyProvideConverterFactory(module, gsonProvider.get());
  }
}
