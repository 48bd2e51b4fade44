/*
 * Dagger-android injector type for OutOfPackageUseCreditActivity; the nested builder is the
 * AndroidInjector.Factory that creates one from the activity instance to be injected.
 */
package app.di3;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageUseCreditActivitySubcomponent
        extends AndroidInjector<OutOfPackageUseCreditActivity> {
    interface OutOfPackageUseCreditActivitySubcomponentBuilder
            extends AndroidInjector.Factory<OutOfPackageUseCreditActivity> {
    }
}
