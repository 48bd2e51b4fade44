/*
 * Dagger-android injector type for OutOfPackageNbcAuthActivity, whose nested builder is an
 * AndroidInjector.Factory that creates the injector from the activity instance.
 */
package app.di3;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNbcAuthActivitySubcomponent
        extends AndroidInjector<OutOfPackageNbcAuthActivity> {
    interface OutOfPackageNbcAuthActivitySubcomponentBuilder
            extends AndroidInjector.Factory<OutOfPackageNbcAuthActivity> {
    }
}
