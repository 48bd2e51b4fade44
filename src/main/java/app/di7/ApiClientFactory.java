/*
 * Supplies a RetrofitPlatform from NetworkModule.provideApiRetrofitPlatform. The platform is built
 * with a Gson that get() pulls from the injected provider on each call. If the module returns
 * null, Preconditions.checkNotNull throws a NullPointerException.
 */
package app.di7;

import com.google.gson.Gson;
import converter.RetrofitPlatform;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<RetrofitPlatform> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public ApiClientFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitPlatform get() {
    // The Gson is fetched when get() runs, not at construction, so the provider is asked once per
    // call.
    return provideInstance(module, gsonProvider.get());
  }

  public static ApiClientFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new ApiClientFactory(module, gsonProvider);
  }

  public static RetrofitPlatform provideInstance(NetworkModule module, Gson gson) {
    return Preconditions.checkNotNull(module.provideApiRetrofitPlatform(gson));
  }
}
