/*
 * Declares the injector for LanguageFragment, with a nested Builder that is its AndroidInjector
 * factory.
 */
package app.language.di;

import com.cylara.nbctvapp.ui.language.view.LanguageFragment;

import dagger.android.AndroidInjector;

public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    interface Builder extends AndroidInjector.Factory<LanguageFragment> {
    }
}
