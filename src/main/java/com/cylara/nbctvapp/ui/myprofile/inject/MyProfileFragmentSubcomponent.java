/*
 * Dagger Android injector for MyProfileFragment, with a nested factory type that creates the
 * injector from a fragment.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment;

import dagger.android.AndroidInjector;

public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {

    interface Builder extends AndroidInjector.Factory<MyProfileFragment> {
    }
}
