package app.home.factory;

import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * This subcomponent provides modules for an inject instance of:
 * {@link HomeFragment}
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * Builder that creates the injector for a HomeFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
