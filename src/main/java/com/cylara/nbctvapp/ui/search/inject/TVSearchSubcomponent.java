package com.cylara.nbctvapp.ui.search.inject;

import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link TVSearchFragment}.
 */
public interface TVSearchSubcomponent extends AndroidInjector<TVSearchFragment> {

    /**
     * Creates {@link TVSearchSubcomponent} instances.
     */
    interface Builder extends AndroidInjector.Factory<TVSearchFragment> {
    }
}
