/*
 * Dagger-android injector for MyProfileFragment, with a Builder acting as the factory that creates
 * it.
 */
package app.providers2;

import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment;

import dagger.android.AndroidInjector;

public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
  interface Builder extends AndroidInjector.Factory<MyProfileFragment> {}
}
