/*
 * Supplies a RetrofitPlatform from NetworkModule.provideClientRetrofitPlatform, built with a Gson
 * from the injected provider. The API-client factory in this package produces the same type, but
 * through a separate module method.
 */
package app.di7;

import com.google.gson.Gson;
import converter.RetrofitPlatform;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<RetrofitPlatform> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public ClientFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitPlatform get() {
    // The Gson is resolved per call, not held by the factory.
    return provideInstance(module, gsonProvider.get());
  }

  public static ClientFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ClientFactory(module, gsonProvider);
  }

  public static RetrofitPlatform provideInstance(NetworkModule module, Gson gson) {
    return Preconditions.checkNotNull(module.provideClientRetrofitPlatform(gson));
  }
}
