/*
 * Injector for AboutFragment, created through the AndroidInjector factory that its Builder
 * extends.
 */
package com.cylara.nbctvapp.ui.about.di;

import com.cylara.nbctvapp.ui.about.view.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    interface Builder extends AndroidInjector.Factory<AboutFragment> {}
}
