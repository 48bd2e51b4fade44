/*
 * Supplies the search screen's collaborators. A router, an analytics object built on the
 * Application, an interactor over PlaybackControls and Schedulers, and an AlgoliaSearchClient
 * built from a Context all feed into SearchResultsViewModel, together with a MenuEventSource and a
 * Coordinator. Every method constructs a new object on each call.
 */
package app.search.di;

import android.app.Application;
import android.content.Context;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalyticsImpl;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractorImpl;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.router.SearchRouterImpl;

import app.favorites.AlgoliaSearchClient;
import app.dralerel.MenuEventSource;
import app.playback3.PlaybackControls;
import app.search.SearchResultsViewModel;
import gardatix.coordinator.Coordinator;
import scheduling.Schedulers;

public class SearchModule {

    SearchRouter provideRouter() {
        return new SearchRouterImpl();
    }

    SearchAnalytics provideAnalytics(Application application) {
        return new SearchAnalyticsImpl(application);
    }

    SearchInteractor provideInteractor(PlaybackControls content,Schedulers scheduler){
        return new SearchInteractorImpl(content, scheduler);
    }

    /**
     * Takes a Context rather than the Application that provideAnalytics uses, so it is resolved
     * through a separate binding.
     */
    AlgoliaSearchClient provideHelper(Context context){
        return new AlgoliaSearchClient(context);
    }

    /**
     * Only the assembly point: the six arguments reach SearchResultsViewModel in their declared
     * order, so any change here must match that constructor.
     */
    SearchResultsViewModel providePresenter(SearchInteractor searchInteractor,
                                            SearchRouter router,
                                            SearchAnalytics analytics,
                                            AlgoliaSearchClient algoliaSearchClient, MenuEventSource menuEventSource, Coordinator coordinator){
        return new SearchResultsViewModel(searchInteractor,router,analytics,algoliaSearchClient,menuEventSource, coordinator);
    }

}
