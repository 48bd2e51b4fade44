/*
 * Supplies an OkHttpClient. Each get() resolves an HttpClient and an HttpCache from providers and
 * passes both to NetworkModule.provideHttpClient2. The result is the type that the playback
 * request and favorites factories here take as their first provider input.
 */
package app.di7;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import http.HttpCache;
import http.HttpClient;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Wraps an HttpClient and an HttpCache into OkHttpClient.
 */
public final class ProfileRepositoryFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<HttpCache> httpCacheProvider;

  public ProfileRepositoryFactory(NetworkModule module,
      Provider<HttpClient> httpClientProvider, Provider<HttpCache> httpCacheProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The HttpClient provider is resolved before the cache provider because Java evaluates
    // arguments left to right; neither input is null-checked.
    return provideInstance(module, httpClientProvider.get(), httpCacheProvider.get());
  }

  public static ProfileRepositoryFactory create(NetworkModule module,
      Provider<HttpClient> httpClientProvider, Provider<HttpCache> httpCacheProvider) {
    return new ProfileRepositoryFactory(module, httpClientProvider, httpCacheProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module, HttpClient httpClient,
      HttpCache httpCache) {
    // A null OkHttpClient from the module fails here.
    return Preconditions.checkNotNull(module.provideHttpClient2(httpClient, httpCache));
  }
}
