package app.search.di;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;

import app.favorites.AlgoliaSearchClient;
import app.dralerel.MenuEventSource;
import app.search.SearchResultsViewModel;
import inject.DaggerProviders;
import inject.Factory2;
import gardatix.coordinator.Coordinator;
import provider.Provider2;

public final class SearchModule_ProvidePresenterFactory implements Factory2<SearchResultsViewModel> {
  private final SearchModule module;

  private final Provider2<SearchInteractor> interactorProvider;

  private final Provider2<SearchRouter> routerProvider;

  private final Provider2<SearchAnalytics> analyticsProvider;

  private final Provider2<AlgoliaSearchClient> algoliaSearchClientProvider;

  private final Provider2<MenuEventSource> menuEventSourceProvider;

  private final Provider2<Coordinator> coordinatorProvider;

  public SearchModule_ProvidePresenterFactory(SearchModule module,
      Provider2<SearchInteractor> interactorProvider, Provider2<SearchRouter> routerProvider,
      Provider2<SearchAnalytics> analyticsProvider,
      Provider2<AlgoliaSearchClient> algoliaSearchClientProvider,
      Provider2<MenuEventSource> menuEventSourceProvider,
      Provider2<Coordinator> coordinatorProvider) {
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
      Provider2<SearchInteractor> interactorProvider, Provider2<SearchRouter> routerProvider,
      Provider2<SearchAnalytics> analyticsProvider,
      Provider2<AlgoliaSearchClient> algoliaSearchClientProvider,
      Provider2<MenuEventSource> menuEventSourceProvider,
      Provider2<Coordinator> coordinatorProvider) {
    return new SearchModule_ProvidePresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, algoliaSearchClientProvider, menuEventSourceProvider, coordinatorProvider);
  }

  public static SearchResultsViewModel proxyProvidePresenter(SearchModule instance,
      SearchInteractor searchInteractor, SearchRouter router, SearchAnalytics analytics,
      AlgoliaSearchClient algoliaSearchClient, MenuEventSource menuEventSource,
      Coordinator coordinator) {
    // A null view model from the module throws here rather than being injected into the fragment.
    return DaggerProviders.checkNotNull(instance.providePresenter(searchInteractor, router, analytics, algoliaSearchClient, menuEventSource, coordinator));
  }

  @Override
  public SearchResultsViewModel get() {
    // All six providers are called on each get(), so any sharing of the interactor, router,
    // analytics or client has to come from the providers.
    return proxyProvidePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), algoliaSearchClientProvider.get(), menuEventSourceProvider.get(), coordinatorProvider.get());
  }
}
