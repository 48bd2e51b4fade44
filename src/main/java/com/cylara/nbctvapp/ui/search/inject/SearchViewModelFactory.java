/*
 * Supplies SearchFeaturedViewModel to Dagger and is where the outputs of the other search
 * factories meet. get() fetches six dependencies from their providers in a fixed order
 * (interactor, router, analytics, repository, menu controller, coordinator) and hands them with
 * the module to provideSearchViewModel. That method delegates to
 * SearchModule.createSearchViewModel. The first four providers carry the types produced by the
 * sibling factories in this package. Nothing is cached, so every call produces a new view model.
 */
package com.cylara.nbctvapp.ui.search.inject;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.logic.dataaccess.repository.AlgoliaSearchRepository;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.search.viewmodel.SearchFeaturedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchFeaturedViewModel> {
    private final SearchModule module;

    /**
     * Providers are held rather than instances, so no dependency is built until get() runs.
     */
    private final Provider<SearchInteractor> interactorProvider;

    private final Provider<SearchRouter> routerProvider;

    private final Provider<SearchAnalytics> analyticsProvider;

    private final Provider<AlgoliaSearchRepository> repositoryProvider;

    private final Provider<MenuController> menuControllerProvider;

    private final Provider<GardatixCoordinator> gardatixCoordinatorProvider;

    /**
     * The constructor only stores the providers and does not call them, so building the
     * dependencies waits until get().
     */
    public SearchViewModelFactory(SearchModule module,
            Provider<SearchInteractor> interactorProvider,
            Provider<SearchRouter> routerProvider,
            Provider<SearchAnalytics> analyticsProvider,
            Provider<AlgoliaSearchRepository> repositoryProvider,
            Provider<MenuController> menuControllerProvider,
            Provider<GardatixCoordinator> gardatixCoordinatorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.gardatixCoordinatorProvider = gardatixCoordinatorProvider;
    }

    public static SearchViewModelFactory create(SearchModule module,
            Provider<SearchInteractor> interactorProvider,
            Provider<SearchRouter> routerProvider,
            Provider<SearchAnalytics> analyticsProvider,
            Provider<AlgoliaSearchRepository> repositoryProvider,
            Provider<MenuController> menuControllerProvider,
            Provider<GardatixCoordinator> gardatixCoordinatorProvider) {
        return new SearchViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider,
                repositoryProvider, menuControllerProvider, gardatixCoordinatorProvider);
    }

    /**
     * Keep the parameter order aligned with createSearchViewModel. All six parameter types are
     * distinct, so a swapped pair would fail to compile instead of silently miswiring.
     */
    public static SearchFeaturedViewModel provideSearchViewModel(SearchModule module,
            SearchInteractor interactor, SearchRouter router, SearchAnalytics analytics,
            AlgoliaSearchRepository searchRepository, MenuController menuController,
            GardatixCoordinator gardatixCoordinator) {
        return Preconditions.f(module.createSearchViewModel(interactor, router, analytics, searchRepository, menuController, gardatixCoordinator));
    }

    @Override
    public SearchFeaturedViewModel get() {
        // Java evaluates the arguments left to right, so the interactor is fetched first and the
        // coordinator last. If an earlier provider throws, the later providers are never called.
        return provideSearchViewModel(module, interactorProvider.get(), routerProvider.get(),
                analyticsProvider.get(), repositoryProvider.get(), menuControllerProvider.get(), gardatixCoordinatorProvider.get());
    }
}
