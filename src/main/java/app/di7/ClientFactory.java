package app.di7;

import com.google.gson.Gson;
import converter.RetrofitPlatform;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Builds the client RetrofitPlatform from a Gson; it calls a different module method than
 * ApiClientFactory.
 */
public final class ClientFactory implements Factory2<RetrofitPlatform> {
  private final NetworkModule module;

  private final Provider2<Gson> gsonProvider;

  public ClientFactory(NetworkModule module, Provider2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitPlatform get() {
    return provideInstance(module, gsonProvider.get());
  }

  public static ClientFactory create(NetworkModule module, Provider2<Gson> gsonProvider) {
    return new ClientFactory(module, gsonProvider);
  }

  public static RetrofitPlatform provideInstance(NetworkModule module, Gson gson) {
    // A null platform from the module fails here at injection.
    return DaggerProviders.checkNotNull(module.provideClientRetrofitPlatform(gson));
  }
}
