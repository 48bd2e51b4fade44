/*
 * Binds the shared view model base to the movie-details router, interactor and analytics types.
 * The constructor only forwards its three dependencies, taking them in interactor, router,
 * analytics order.
 */
package com.cylara.nbctvapp.ui.moviedetails.viewmodel;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.nbctvapp.ui.moviedetails.analytics.MovieDetailsAnalytics;
import com.cylara.nbctvapp.ui.moviedetails.interactor.MovieDetailsInteractor;
import com.cylara.nbctvapp.ui.moviedetails.router.MovieDetailsRouter;

public class MovieDetailsViewModel2 extends BffViewModel<MovieDetailsRouter, MovieDetailsInteractor, MovieDetailsAnalytics> {

    public MovieDetailsViewModel2(MovieDetailsInteractor interactor, MovieDetailsRouter router, MovieDetailsAnalytics analytics) {
        super(interactor, router, analytics);
    }


}
