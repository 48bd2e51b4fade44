/*
 * Declares the injector for LanguageFragment together with its nested factory interface, with no
 * members of its own.
 */
package com.cylara.nbctvapp.ui.language.inject;

import com.cylara.nbctvapp.ui.language.view.LanguageFragment;

import dagger.android.AndroidInjector;

public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    interface LanguageFragmentSubcomponentBuilder extends AndroidInjector.Factory<LanguageFragment> {
    }
}
