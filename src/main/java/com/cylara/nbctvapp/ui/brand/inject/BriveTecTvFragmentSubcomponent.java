package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects BriveTecTvFragment; its Builder is the factory Dagger's Android
 * injector uses.
 */
public interface BriveTecTvFragmentSubcomponent extends AndroidInjector<BriveTecTvFragment> {
    interface Builder extends AndroidInjector.Factory<BriveTecTvFragment> {
    }
}
