/*
 * Movie details screen that supplies its layout resource and its view model class to
 * ToolbarBindingActivity, with ShowDetailsBinding as the binding type. It adds no work of its own
 * once the view model is ready.
 */
package com.cylara.commonui.components.ui.moviedetails.view;

import app.binding5.ShowDetailsBinding;

import app.resources3.ResourceIds2;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.moviedetails.viewmodel.MovieDetailsViewModel;

public class MovieDetailsActivity extends ToolbarBindingActivity<ShowDetailsBinding, MovieDetailsViewModel> {

    @Override
    public int getLayoutId() {
        return ResourceIds2.movie_details_activity;
    }

    @Override
    protected void onViewModelReady() {
    }

    @Override
    protected Class<MovieDetailsViewModel> getViewModelClass() {
        return MovieDetailsViewModel.class;
    }

}
