/*
 * Dagger-android injector type for ShowHomeTVFeatureActivity, with a nested factory that creates
 * one from the activity instance.
 */
package app.di3;

import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;

import dagger.android.AndroidInjector;

public interface ShowHomeTVFeatureActivitySubcomponent
        extends AndroidInjector<ShowHomeTVFeatureActivity> {
    interface ShowHomeTVFeatureActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ShowHomeTVFeatureActivity> {
    }
}
