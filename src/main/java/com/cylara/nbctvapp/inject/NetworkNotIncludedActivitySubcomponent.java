/*
 * Injector for the network-not-included activity from the shared UI library, created through the
 * AndroidInjector factory that its Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;

import dagger.android.AndroidInjector;

public interface NetworkNotIncludedActivitySubcomponent extends AndroidInjector<NetworkNotIncludedActivity> {
    interface Builder extends AndroidInjector.Factory<NetworkNotIncludedActivity> {}
}
