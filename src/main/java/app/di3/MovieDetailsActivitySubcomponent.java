/*
 * Dagger-android injector type for MovieDetailsActivity, with a nested factory that creates one
 * from the activity instance being injected.
 */
package app.di3;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivitySubcomponent
        extends AndroidInjector<MovieDetailsActivity> {
    interface MovieDetailsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MovieDetailsActivity> {
    }
}
