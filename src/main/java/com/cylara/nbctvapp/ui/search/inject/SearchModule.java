/*
 * Builds the search screen's dependencies, with each method returning a new concrete
 * implementation made from its arguments. The Factory classes in this package call these
 * package-private methods. The router, analytics, interactor and repository are created
 * independently. createSearchViewModel then takes all four, plus a MenuController and a
 * GardatixCoordinator, to assemble the SearchFeaturedViewModel. The class has no fields, so calls
 * share no state and may come in any order.
 */
package com.cylara.nbctvapp.ui.search.inject;

import android.app.Application;
import android.content.Context;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalyticsImpl;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractorImpl;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.router.SearchRouterImpl;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.data.AppDataSource;
import com.cylara.logic.dataaccess.repository.AlgoliaSearchRepository;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.search.viewmodel.SearchFeaturedViewModel;
import com.cylara.utils.rx.SchedulerProvider;

/**
 * Dagger module for the Search module dependencies.
 */
public class SearchModule {

    /**
     * This takes no arguments, which is why SearchRouterFactory is the only factory here that
     * holds no Provider.
     */
    SearchRouter createSearchRouter() {
        return new SearchRouterImpl();
    }

    SearchAnalytics createSearchAnalytics(Application application) {
        return new SearchAnalyticsImpl(application);
    }

    SearchInteractor createSearchInteractor(AppDataSource appDataSource, SchedulerProvider schedulerProvider) {
        return new SearchInteractorImpl(appDataSource, schedulerProvider);
    }

    /**
     * This takes a Context rather than the Application that analytics uses;
     * SearchRepositoryFactory fetches that Context from its own provider.
     */
    AlgoliaSearchRepository createSearchRepository(Context context) {
        return new AlgoliaSearchRepository(context);
    }

    /**
     * The argument order matches the SearchFeaturedViewModel constructor one to one, and
     * SearchViewModelFactory.get() supplies the arguments in this same order.
     */
    SearchFeaturedViewModel createSearchViewModel(SearchInteractor interactor,
                                                  SearchRouter router,
                                                  SearchAnalytics analytics,
                                                  AlgoliaSearchRepository searchRepository,
                                                  MenuController menuController,
                                                  GardatixCoordinator gardatixCoordinator) {
        return new SearchFeaturedViewModel(interactor, router, analytics, searchRepository, menuController,
                gardatixCoordinator);
    }

}
