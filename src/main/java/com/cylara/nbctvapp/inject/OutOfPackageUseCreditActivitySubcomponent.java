/*
 * Injector for the out-of-package use-credit activity from the shared UI library, created through
 * the AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageUseCreditActivitySubcomponent extends AndroidInjector<OutOfPackageUseCreditActivity> {
    interface Builder extends AndroidInjector.Factory<OutOfPackageUseCreditActivity> {}
}
