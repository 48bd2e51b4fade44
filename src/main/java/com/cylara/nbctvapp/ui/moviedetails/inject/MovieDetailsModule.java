/*
 * Holds the construction recipes for the movie-details screen: interactor, router, analytics, URL
 * alias and view model. The factories in this package call these package-private methods. The
 * alias read from the launching activity feeds the interactor, and the interactor, router and
 * analytics together feed the view model.
 */
package com.cylara.nbctvapp.ui.moviedetails.inject;

import android.app.Application;

import com.cylara.data.AppDataSource;
import com.cylara.logic.utils.TextHelper;
import com.cylara.nbctvapp.ui.moviedetails.analytics.MovieDetailsAnalytics;
import com.cylara.nbctvapp.ui.moviedetails.analytics.MovieDetailsAnalyticsImpl;
import com.cylara.nbctvapp.ui.moviedetails.interactor.MovieDetailsInteractor;
import com.cylara.nbctvapp.ui.moviedetails.interactor.MovieDetailsInteractorImpl;
import com.cylara.nbctvapp.ui.moviedetails.router.MovieDetailsRouter;
import com.cylara.nbctvapp.ui.moviedetails.router.MovieDetailsRouterImpl;
import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;
import com.cylara.nbctvapp.ui.moviedetails.viewmodel.MovieDetailsViewModel2;
import com.cylara.utils.rx.SchedulerProvider;

public class MovieDetailsModule {
    MovieDetailsInteractor createInteractor(AppDataSource dataSource, SchedulerProvider scheduler, String urlAlias) {
        return new MovieDetailsInteractorImpl(dataSource, scheduler, urlAlias);
    }

    MovieDetailsRouter createRouter() {
        return new MovieDetailsRouterImpl();
    }

    MovieDetailsAnalytics createAnalytics(Application application) {
        return new MovieDetailsAnalyticsImpl(application);
    }

    String provideUrlAlias(MovieDetailsActivity activity) {
        // getStringExtra returns null when the intent that started the activity carries no extra
        // named urlAlias.
        String urlAlias = activity.getIntent().getStringExtra("urlAlias");
        // The returned string is what MovieDetailsUrlAliasFactory hands on, so it becomes the
        // interactor's page id.
        return TextHelper.defaultIfEmpty(urlAlias, "");
    }

    MovieDetailsViewModel2 createViewModel(MovieDetailsInteractor interactor, MovieDetailsRouter router, MovieDetailsAnalytics analytics) {
        return new MovieDetailsViewModel2(interactor,router,analytics);
    }
}
