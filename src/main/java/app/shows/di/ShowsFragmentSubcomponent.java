/*
 * Dagger Android injector contract for ShowsFragment, with a nested factory interface that creates
 * the injectors.
 */
package app.shows.di;

import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link ShowsFragment}.
 */
public interface ShowsFragmentSubcomponent extends AndroidInjector<ShowsFragment> {
    interface Builder extends AndroidInjector.Factory<ShowsFragment> {
    }
}
