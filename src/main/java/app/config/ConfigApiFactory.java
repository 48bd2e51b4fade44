package app.config;

import uz.a0_2;

/**
 * Builds the config API on every get call, pulling a fresh client and converter from their
 * providers each time.
 */
public final class ConfigApiFactory implements iu.d_2<ConfigApi> {
  private final ConfigModule module;

  private final vv.a_2<a0_2> clientProvider;

  private final vv.a_2<b10.a_2> converterFactoryProvider;

  public ConfigApiFactory(
      ConfigModule module,
      vv.a_2<a0_2> clientProvider,
      vv.a_2<b10.a_2> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static ConfigApiFactory create(
      ConfigModule module,
      vv.a_2<a0_2> clientProvider,
      vv.a_2<b10.a_2> converterFactoryProvider) {
    return new ConfigApiFactory(module, clientProvider, converterFactoryProvider);
  }

  public static ConfigApi proxyProvideConfigApi(
      ConfigModule instance, a0_2 client, b10.a_2 converterFactory) {
    // The module's result is passed through the shared wrapper before being returned.
    return iu.h_2.f(instance.provideConfigApi(client, converterFactory));
  }

  @Override
  public ConfigApi get() {
    return proxyProvideConfigApi(module, clientProvider.get(), converterFactoryProvider.get());
  }
}
