/*
 * Injector for ShowHomeTVFeatureActivity, whose Builder adds nothing beyond the AndroidInjector
 * factory it extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;

import dagger.android.AndroidInjector;

public interface ShowHomeTVFeatureActivitySubcomponent extends AndroidInjector<ShowHomeTVFeatureActivity> {
    interface Builder extends AndroidInjector.Factory<ShowHomeTVFeatureActivity> {

    }
}
