/*
 * Builds a SearchRouter with no inputs through SearchModule.provideRouter, which returns a new
 * SearchRouterImpl, so each get() yields a separate router, and a null result becomes a
 * NullPointerException.
 */
package app.search.di;

import com.cylara.commonui.components.ui.search.router.SearchRouter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SearchModule_ProvideRouterFactory implements Factory<SearchRouter> {
  private final SearchModule module;

  public SearchModule_ProvideRouterFactory(SearchModule module) {
    this.module = module;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideRouterFactory create(SearchModule module) {
    return new SearchModule_ProvideRouterFactory(module);
  }

  public static SearchRouter proxyProvideRouter(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter());
  }

  @Override
  public SearchRouter get() {
    return proxyProvideRouter(module);
  }
}
