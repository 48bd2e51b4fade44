package app.networks.di;

import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;

import dagger.android.AndroidInjector;

/**
 * Sub-component that provides the AndroidInjector for NetworksFragment.
 */
public interface NetworksFragmentSubcomponent extends AndroidInjector<NetworksFragment> {
    /**
     * The factory used to create this subcomponent for each NetworksFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<NetworksFragment> { }
}
