/*
 * Assembles a SearchResultsViewModel on demand. get() resolves six dependencies from providers
 * (interactor, router, analytics, Algolia client, menu event source and coordinator) and passes
 * them in that order to SearchModule.providePresenter. The static proxy does the same for callers
 * that already hold the six objects. Construction only stores references, so no dependency is
 * resolved before get(), and each get() yields a new view model.
 */
package app.search.di;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;

import app.favorites.AlgoliaSearchClient;
import app.dralerel.MenuEventSource;
import app.search.SearchResultsViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import gardatix.coordinator.Coordinator;
import javax.inject.Provider;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchResultsViewModel> {
  private final SearchModule module;

  private final Provider<SearchInteractor> interactorProvider;

  private final Provider<SearchRouter> routerProvider;

  private final Provider<SearchAnalytics> analyticsProvider;

  private final Provider<AlgoliaSearchClient> algoliaSearchClientProvider;

  private final Provider<MenuEventSource> menuEventSourceProvider;

  private final Provider<Coordinator> coordinatorProvider;

  /**
   * The constructor and create() take the providers in the same order that get() resolves them;
   * because each parameter has a distinct type, a swapped argument does not compile.
   */
  public SearchModule_ProvidePresenterFactory(SearchModule module,
      Provider<SearchInteractor> interactorProvider, Provider<SearchRouter> routerProvider,
      Provider<SearchAnalytics> analyticsProvider,
      Provider<AlgoliaSearchClient> algoliaSearchClientProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<Coordinator> coordinatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.algoliaSearchClientProvider = algoliaSearchClientProvider;
    this.menuEventSourceProvider = menuEventSourceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvidePresenterFactory create(SearchModule module,
      Provider<SearchInteractor> interactorProvider, Provider<SearchRouter> routerProvider,
      Provider<SearchAnalytics> analyticsProvider,
      Provider<AlgoliaSearchClient> algoliaSearchClientProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<Coordinator> coordinatorProvider) {
    return new SearchModule_ProvidePresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, algoliaSearchClientProvider, menuEventSourceProvider, coordinatorProvider);
  }

  public static SearchResultsViewModel proxyProvidePresenter(SearchModule instance,
      SearchInteractor searchInteractor, SearchRouter router, SearchAnalytics analytics,
      AlgoliaSearchClient algoliaSearchClient, MenuEventSource menuEventSource,
      Coordinator coordinator) {
    // Preconditions.checkNotNull turns a null view model from the module into a
    // NullPointerException, so callers of this proxy never see null.
    return Preconditions.checkNotNull(instance.providePresenter(searchInteractor, router, analytics, algoliaSearchClient, menuEventSource, coordinator));
  }

  @Override
  public SearchResultsViewModel get() {
    // All six providers are asked again on every call. Two view models built by separate get()
    // calls therefore share a dependency only if its provider itself returns the same instance
    // each time.
    return proxyProvidePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), algoliaSearchClientProvider.get(), menuEventSourceProvider.get(), coordinatorProvider.get());
  }
}
