/*
 * Dagger-android injector type for NetworkNotIncludedActivity; the nested builder is the
 * AndroidInjector.Factory that creates one from the activity instance to be injected.
 */
package app.di3;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;

import dagger.android.AndroidInjector;

public interface NetworkNotIncludedActivitySubcomponent
        extends AndroidInjector<NetworkNotIncludedActivity> {
    interface NetworkNotIncludedActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NetworkNotIncludedActivity> {
    }
}
