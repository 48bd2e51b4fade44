/*
 * Produces an AlgoliaSearchClient by resolving a Context from its provider and passing it to
 * SearchModule.provideHelper. Each get() constructs a new client, because the module method uses
 * new on every call.
 */
package app.search.di;

import android.content.Context;

import app.favorites.AlgoliaSearchClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchModule_ProvideHelperFactory implements Factory<AlgoliaSearchClient> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  public SearchModule_ProvideHelperFactory(SearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideHelperFactory create(SearchModule module,
      Provider<Context> contextProvider) {
    return new SearchModule_ProvideHelperFactory(module, contextProvider);
  }

  public static AlgoliaSearchClient proxyProvideHelper(SearchModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHelper(context));
  }

  @Override
  public AlgoliaSearchClient get() {
    // The Context is resolved at call time, not when the factory is created.
    return proxyProvideHelper(module, contextProvider.get());
  }
}
