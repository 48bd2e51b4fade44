package app.di7;

import com.google.gson.Gson;
import converter.RetrofitPlatform;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Builds the API RetrofitPlatform from a Gson; it is kept separate from ClientFactory, which calls
 * a different module method.
 */
public final class ApiClientFactory implements Factory2<RetrofitPlatform> {
  private final NetworkModule module;

  private final Provider2<Gson> gsonProvider;

  public ApiClientFactory(NetworkModule module, Provider2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitPlatform get() {
    return provideInstance(module, gsonProvider.get());
  }

  public static ApiClientFactory create(NetworkModule module,
      Provider2<Gson> gsonProvider) {
    return new ApiClientFactory(module, gsonProvider);
  }

  public static RetrofitPlatform provideInstance(NetworkModule module, Gson gson) {
    // A null platform from the module fails here at injection.
    return DaggerProviders.checkNotNull(module.provideApiRetrofitPlatform(gson));
  }
}
