package app.search.di;

import android.content.Context;

import app.favorites.AlgoliaSearchClient;
import inject.DaggerProviders;
import inject.Factory2;
import provider.Provider2;

public final class SearchModule_ProvideHelperFactory implements Factory2<AlgoliaSearchClient> {
  private final SearchModule module;

  private final Provider2<Context> contextProvider;

  public SearchModule_ProvideHelperFactory(SearchModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideHelperFactory create(SearchModule module,
      Provider2<Context> contextProvider) {
    return new SearchModule_ProvideHelperFactory(module, contextProvider);
  }

  public static AlgoliaSearchClient proxyProvideHelper(SearchModule instance, Context context) {
    // A null client from the module throws here instead of reaching the view model.
    return DaggerProviders.checkNotNull(instance.provideHelper(context));
  }

  @Override
  public AlgoliaSearchClient get() {
    // A new search client is built from the context on every call; nothing here caches it.
    return proxyProvideHelper(module, contextProvider.get());
  }
}
