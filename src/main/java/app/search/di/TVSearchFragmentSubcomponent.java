/*
 * Dagger-android injector type for TVSearchFragment, with a nested factory that creates one from
 * the fragment instance.
 */
package app.search.di;

import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;

import dagger.android.AndroidInjector;

public interface TVSearchFragmentSubcomponent
        extends AndroidInjector<TVSearchFragment> {
    interface TVSearchFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<TVSearchFragment> {
    }
}
