/*
 * Injector for the out-of-package no-credits activity from the shared UI library, created through
 * the AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNoCreditsActivitySubcomponent extends AndroidInjector<OutOfPackageNoCreditsActivity> {
    interface Builder extends AndroidInjector.Factory<OutOfPackageNoCreditsActivity> {}
}
