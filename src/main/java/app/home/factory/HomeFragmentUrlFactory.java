/*
 * Takes a HomeFragment from its provider and returns the String that
 * HomeModule.provideHomeFragmentUrl derives from it. Each get() asks the module again, and a null
 * result throws NullPointerException.
 */
package app.home.factory;

import com.cylara.nbctvapp.ui.home.view.HomeFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFragmentUrlFactory implements Factory<String> {
    private final HomeModule module;
    private final Provider<HomeFragment> fragmentProvider;

    public HomeFragmentUrlFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static HomeFragmentUrlFactory create(HomeModule module, Provider<HomeFragment> fragmentProvider) {
        return new HomeFragmentUrlFactory(module, fragmentProvider);
    }

    public static String provideHomeFragmentUrl(HomeModule module, HomeFragment homeFragment) {
        return Preconditions.checkNotNull(module.provideHomeFragmentUrl(homeFragment));
    }

    @Override
    public String get() {
        return provideHomeFragmentUrl(module, fragmentProvider.get());
    }
}
