/*
 * Injector for the out-of-package NBC auth activity from the shared UI library, created through
 * the AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNbcAuthActivitySubcomponent extends AndroidInjector<OutOfPackageNbcAuthActivity> {
    interface Builder extends AndroidInjector.Factory<OutOfPackageNbcAuthActivity> {}
}
