/*
 * Dagger-android injector type for OutOfPackageNoCreditsActivity; the nested builder is the
 * AndroidInjector.Factory that creates one from the activity instance to be injected.
 */
package app.di3;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNoCreditsActivitySubcomponent
        extends AndroidInjector<OutOfPackageNoCreditsActivity> {
    interface OutOfPackageNoCreditsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<OutOfPackageNoCreditsActivity> {
    }
}
