/*
 * Injector for MovieDetailsActivity, whose Builder adds nothing beyond the AndroidInjector factory
 * it extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivitySubcomponent extends AndroidInjector<MovieDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<MovieDetailsActivity> {

    }
}
