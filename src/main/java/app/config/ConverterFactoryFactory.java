/*
 * Turns a Gson from its provider into a Retrofit GsonConverterFactory through
 * ConfigModule.provideConverterFactory. The converter reads and writes bodies with that Gson,
 * including any type adapters registered on it.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

public final class ConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ConfigModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterFactoryFactory(ConfigModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static ConverterFactoryFactory create(ConfigModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideConverterFactory(ConfigModule instance, Gson gson) {
    // The null check turns a null result from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }

  @Override
  public GsonConverterFactory get() {
    return proxyProvideConverterFactory(module, gsonProvider.get());
  }
}
