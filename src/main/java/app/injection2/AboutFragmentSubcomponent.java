/*
 * Dagger-android injector for AboutFragment, with a Builder acting as the factory that creates it.
 */
package app.injection2;

import com.cylara.nbctvapp.ui.about.view.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
  interface Builder extends AndroidInjector.Factory<AboutFragment> {}
}
