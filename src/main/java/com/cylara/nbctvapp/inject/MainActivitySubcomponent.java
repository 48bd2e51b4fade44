/*
 * Injector for MainActivity, created through the AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.nbctvapp.ui.main.view.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
