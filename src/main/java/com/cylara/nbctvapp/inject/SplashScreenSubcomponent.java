/*
 * Injector for SplashScreen, created through the AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.nbctvapp.activity.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {
    interface Builder extends AndroidInjector.Factory<SplashScreen> {}
}
