/*
 * Declares the member injector for HomeFragmentJpc, along with the nested Factory type that
 * creates one from a fragment instance.
 */
package app.home.di;

import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragmentJpc> {
  interface Factory extends AndroidInjector.Factory<HomeFragmentJpc> {
  }
}
