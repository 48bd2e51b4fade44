/*
 * Hosts the movie details layout in a toolbar activity bound to ShowDetailsBinding, with
 * MovieDetailsController as its view model, and adds no setup once the model is ready.
 */
package com.cylara.nbctvapp.ui.moviedetails.view;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import app.binding5.ShowDetailsBinding;

import moviedetails.MovieDetailsController;

public class MovieDetailsActivity extends ToolbarBindingActivity<ShowDetailsBinding, MovieDetailsController> {

    @Override
    public int getLayoutId() {
        return R.layout.movie_details_activity;
    }

    @Override
    protected void onViewModelReady() {

    }

    @Override
    protected Class<MovieDetailsController> getViewModelClass() {
        return MovieDetailsController.class;
    }
}
