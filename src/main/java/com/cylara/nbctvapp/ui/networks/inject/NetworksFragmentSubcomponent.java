/*
 * Declares the injector that fills a NetworksFragment's dependencies and the factory creating it
 * per fragment instance.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import dagger.android.AndroidInjector;

public interface NetworksFragmentSubcomponent extends AndroidInjector<NetworksFragment> {
    interface NetworksFragmentSubcomponentBuilder extends AndroidInjector.Factory<NetworksFragment> {}
}
